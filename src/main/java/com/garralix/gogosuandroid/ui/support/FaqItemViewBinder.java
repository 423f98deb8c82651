/*
 * Renders each FAQ as a tappable row that shows its question. A tap on an entry with an answer
 * opens getSupportQuestionActivity with the question and answer as extras. A tap on an entry with
 * a null or empty answer calls the OnConnectToSupport callback instead, which the owner sets
 * through setConnectToSupport.
 */
package com.garralix.gogosuandroid.ui.support;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.BookingManagement.FAQ;

import me.drakeet.multitype.ItemViewBinder;

public class FaqItemViewBinder extends ItemViewBinder<FAQ,FaqItemViewBinder.ViewHolder> {

    Context context;
    OnConnectToSupport connectToSupport;

    public void setConnectToSupport(OnConnectToSupport connectToSupport) {
        this.connectToSupport = connectToSupport;
    }

    public interface OnConnectToSupport {
        void onConnect();
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_faq,parent,false);
        // Keeps the parent's context for the click handlers below, which use it to start the
        // answer screen.
        context = parent.getContext();
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FAQ item) {
        holder.tvQuestion.setText(item.getQuestion());
        holder.itemView.setOnClickListener(view -> {
            // An entry without an answer is the "contact support" entry
            if (TextUtils.isEmpty(item.getAnswer())) {
                // If no callback is registered, the tap does nothing.
                if (connectToSupport != null)
                    connectToSupport.onConnect();
            } else {
                Intent intent = new Intent(context,getSupportQuestionActivity.class);
                intent.putExtra("SUPPORT_QUESTION",item.getQuestion());
                intent.putExtra("SUPPORT_ANSWER",item.getAnswer());
                context.startActivity(intent);
            }

        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_question)
        TextView tvQuestion;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvQuestion from the row view once per holder, so onBindViewHolder only has to
            // set the text and the listener.
            ButterKnife.bind(this,itemView);
        }
    }
}
