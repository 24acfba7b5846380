/*
 * Supplies ListView rows for the goods of one order, inflating item_order_sub for each item and
 * filling in an image, the name, the subtitle, the amount and the quantity. orderType decides how
 * the amount is written and must be non-null, since getView calls equals on it. The list given to
 * the constructor replaces the empty default list and is kept by reference.
 */
package com.dorrinix.hkrt.sharebenifit.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.bean.MyOrderListBean;
import com.dorrinix.hkrt.sharebenifit.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class MyListViewAdapter extends BaseAdapter {

    private  String orderType;
    private List<MyOrderListBean.ListBean.GoodsListBean> mShowItem = new ArrayList<>();
    private Context mContext;

    public MyListViewAdapter(List<MyOrderListBean.ListBean.GoodsListBean> showItem, Context context,String orderType) {
        mShowItem = showItem;
        mContext = context;
        this.orderType = orderType;
    }

    @Override
    public int getCount() {
        return mShowItem.size();
    }

    @Override
    public Object getItem(int i) {
        // i must lie in 0..getCount()-1.
        return mShowItem.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View inflate = View.inflate(mContext, R.layout.item_order_sub, null);
        // getItem returns Object, so this cast holds only while mShowItem contains GoodsListBean
        // values.
        MyOrderListBean.ListBean.GoodsListBean item = (MyOrderListBean.ListBean.GoodsListBean) getItem(i);
        ImageView iv =  (ImageView) inflate.findViewById(R.id.iv);
        TextView tv =  (TextView) inflate.findViewById(R.id.tv);
        TextView tv1 =  (TextView) inflate.findViewById(R.id.tv1);
        TextView tv2 =  (TextView) inflate.findViewById(R.id.tv2);
        TextView tv3 =  (TextView) inflate.findViewById(R.id.tv3);

        tv.setText(item.getGoodsName());
        tv1.setText(item.getSubTitle());
        // Only the exact, case-sensitive value "point" adds the points suffix, so 100 becomes
        // "100积分". Any other order type gets the yuan sign in front, giving "￥100".
        if (orderType.equals("point")){
            tv2.setText(item.getTotalAmount() + "积分");
        }else {
            tv2.setText("￥" + item.getTotalAmount());
        }

        // A quantity of 3 shows as "共3件", meaning 3 items in total.
        tv3.setText("共" + item.getQuantity() + "件");
        String topicImgUrl = item.getTopicImgUrl();
        GlideUtil.loadImgCenterInside(mContext,iv,topicImgUrl);
        return inflate;
    }
}
