/*
 * Row binder for ParentComment items: onCreateViewHolder inflates item_intro_comment, and
 * onBindViewHolder sets nothing, so each row shows the layout as inflated whatever the comment
 * holds.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Documents.ParentComment;

import me.drakeet.multitype.ItemViewBinder;

public class IntroCommentBinder extends ItemViewBinder<ParentComment, IntroCommentBinder.ViewHolder> {

  @NonNull
  @Override
  protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View view = inflater.inflate(R.layout.item_intro_comment, parent, false);
    return new ViewHolder(view);
  }

  @Override
  protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ParentComment comment) {
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
