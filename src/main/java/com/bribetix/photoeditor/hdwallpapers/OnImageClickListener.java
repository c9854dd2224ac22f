/*
 * Callback that receives the tapped view and its adapter position, registered on
 * RecyclerViewAdapter.
 */
package com.bribetix.photoeditor.hdwallpapers;

import android.view.View;

interface OnImageClickListener {
    void onItemClick(View view, int position);
}
