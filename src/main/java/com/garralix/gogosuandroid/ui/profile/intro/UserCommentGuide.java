/*
 * Row binder for HomeFillBlank items that inflates item_user_comment_guide_binder;
 * onBindViewHolder writes nothing, so tvName and tvCount show whatever the layout defines.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;

import me.drakeet.multitype.ItemViewBinder;

public class UserCommentGuide extends ItemViewBinder<HomeFillBlank, UserCommentGuide.ViewHolder> {
  @NonNull
  @Override
  protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root= inflater.inflate(R.layout.item_user_comment_guide_binder, parent, false);
    return new ViewHolder(root);
  }

  @Override protected void onBindViewHolder(@NonNull ViewHolder holder,
      @NonNull HomeFillBlank homeFillBlank) {

  }

  /**
   * An inner, non-static class, so each holder keeps a reference to its UserCommentGuide instance;
   * its three views are bound in the constructor.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.v_line) View vLine;
    @Bind(R.id.tv_name) TextView tvName;
    @Bind(R.id.tv_count) TextView tvCount;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this,itemView);
    }
  }
}
