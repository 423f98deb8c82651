/*
 * Spaces grid items that follow three title rows in a RecyclerView. setData fixes the three title
 * positions, which are all zero before it runs. getItemOffsets then gives each item after a title
 * a left gap, a right gap every fifth item, and a top gap to the first five.
 */
package com.garralix.gogosuandroid.ui.heroFilter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import me.drakeet.multitype.Items;

public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    Items items;
    List<Integer> TitlePosition;
    int title1, title2, title3;

    public MyItemDecoration(int space) {
        this.space = space;
    }

    void setData(Items items,List<Integer> TitlePosition){
        this.items = items;
        this.TitlePosition = TitlePosition;
        // TitlePosition needs at least three entries, and only the first three are read.
        title1 = TitlePosition.get(0);
        title2 = TitlePosition.get(1);
        title3 = TitlePosition.get(2);
    }



    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view);

        // Title rows themselves, and rows at or before title1, match no branch and keep zero
        // offsets.
        if(position>title1 && position<title2){
            setDecoration(position,title1,outRect);
        }else if (position>title2 && position<title3) {
            setDecoration(position, title2,outRect);
        }else if(position>title3){
            setDecoration(position,title3,outRect);
        }

        if((position>title1) && (position<=title1+5)){
            outRect.top = space;
        }else if((position>title2) && (position<=title2+5)){
            outRect.top = space;
        }else if((position>title3) && (position<=title3+5)){
            outRect.top = space;
        }


    }

    public void setDecoration(int position,int titlePosition,Rect rect){
        rect.left = space;
        // Example: with a title at 10, position 15 has offset 5 and gets a right gap, while 11 to
        // 14 do not.
        if ((position-titlePosition)%5 == 0){
            rect.right=space;
        }
    }



}
