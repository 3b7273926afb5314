/*
 * Handles a click for the enclosing video view: it tags the view's trigger click source by the
 * clicked view's type, then passes "video_play_click" to a static MBridgeVideoView helper.
 */
package com.mbridge.msdk.video.module;

import android.view.View;
import android.widget.TextView;

import com.mbridge.msdk.widget.ViewClickListener;

final class MBridgeVideoView$12$1 extends ViewClickListener {
  final MBridgeVideoView$12 this$1;

  MBridgeVideoView$12$1(MBridgeVideoView$12 this$1) {
    super();
    this.this$1 = this$1;
  }
  
  @Override
  protected final void onViewClick(View paramView) {
    // Click source: 1 when the clicked view is a TextView, 2 otherwise
    if (paramView instanceof TextView) {
      this.this$1.this$0.triggerClickView.setTriggerClickSource(1);
    } else {
      this.this$1.this$0.triggerClickView.setTriggerClickSource(2);
    } 
    // This runs only after the click source is set, so the source already holds this click's value
    // when the helper is called.
    MBridgeVideoView.access$11100(this.this$1.this$0, "video_play_click");
  }
}
