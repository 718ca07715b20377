/*
 * Click callbacks for a comment bar's digg control, comment input and comment button.
 */
package com.ss.android.learning.components.commentbar;

import android.view.View;

public interface CommentBarActions {
  void onDiggClicked(View v);
  void onCommentInputClicked(View v);
  void onCommentBtnClicked(View v);
}
