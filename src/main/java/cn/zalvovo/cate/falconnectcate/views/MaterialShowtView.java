/*
 * Builds a vertical stack of rows from JSON array strings. Two methods put material entries two to
 * a horizontal row, one showing an icon, name and amount and the other only name and amount.
 * setupStepView adds one row per step with its picture, number and description. Each method
 * inflates one item per array element and appends to what the view already holds. An empty or null
 * string adds nothing, and bad JSON or a missing key throws JSONException, leaving rows added
 * earlier in place.
 */
package cn.zalvovo.cate.falconnectcate.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.ui.ImageLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaterialShowtView extends LinearLayout {
    public MaterialShowtView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public MaterialShowtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setupMainMaterialsView(Context context, String data) throws JSONException {
        if (!TextUtils.isEmpty(data)) {
            JSONArray array = new JSONArray(data);
            int size = array.length();

            LinearLayout lay = null;
            // One params object with weight 1 is shared by every entry, so the two entries in a
            // row split its width evenly.
            LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f);
            for (int i=0;i<size;i++) {
                JSONObject json = array.getJSONObject(i);
                String amount = json.getString("amount");
                String iconUrl = json.getString("icon");
                String name = json.getString("name");
                // Inflated without a parent; the row's params set how it is sized.
                View v = LayoutInflater.from(context).inflate(R.layout.main_materials_item, null);
                ImageView iv = (ImageView) v.findViewById(R.id.iv_main_icon);
                TextView nameV = (TextView) v.findViewById(R.id.tv_main_name);
                TextView amountV = (TextView) v.findViewById(R.id.tv_main_amount);
                ImageLoader.getInstance().displayUnscaled(iconUrl, iv);
                nameV.setText(name);
                amountV.setText(amount);
                // An entry joins the current row only when that row holds one entry, and the row
                // is added to this view then, once full. Otherwise a new row is started and added
                // at once only for the last entry; e.g. three entries give rows [0, 1] and [2].
                if (lay != null && lay.getChildCount() < 2) {
                    lay.addView(v, param);
                    addView(lay);
                } else {
                    lay = new LinearLayout(context);
                    lay.setOrientation(LinearLayout.HORIZONTAL);
                    lay.addView(v, param);
                    if(i == size - 1){
                        addView(lay);
                    }
                }
            }
        }
    }

    public void setupStepView(Context context, String data) throws JSONException {
        if (!TextUtils.isEmpty(data)) {
            JSONArray array = new JSONArray(data);
            int size = array.length();
            for (int i = 0; i < size; i++) {
                JSONObject json = array.getJSONObject(i);
                String desc = json.getString("desc");
                String num = json.getString("num");
                String picUrl = json.getString("picurl");


                View item = LayoutInflater.from(context).inflate(R.layout.cate_steps_item, null);
                ImageView iconView = (ImageView) item.findViewById(R.id.iv_step);
                TextView numView = (TextView) item.findViewById(R.id.tv_step);
                TextView descView = (TextView) item.findViewById(R.id.tv_step_desc);
                ImageLoader.getInstance().displayWithoutDefault(picUrl, iconView);
                descView.setText(desc);
                // num is read as a string and shown as is after a fixed label.
                numView.setText("步骤" + num);
                // Steps stack vertically in array order, one inflated item each.
                addView(item);
            }
        }
    }

    public void setupStuMaterialsView(Context context, String data) throws JSONException {
        if (!TextUtils.isEmpty(data)) {
            JSONArray array = new JSONArray(data);
            int size = array.length();
            LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f);
            LinearLayout lay = null;
            for (int i = 0; i < size; i++) {
                JSONObject json = array.getJSONObject(i);
                String amount = json.getString("amount");
                String name = json.getString("name");
                View v = LayoutInflater.from(context).inflate(R.layout.stu_materials_item, null);
                TextView nameV = (TextView) v.findViewById(R.id.tv_stu_name);
                TextView amountV = (TextView) v.findViewById(R.id.tv_stu_amount);
                // A colon and spaces set the name apart from the amount shown beside it.
                nameV.setText(name + ":   ");
                amountV.setText(amount);
                // Same two-per-row grouping as setupMainMaterialsView.
                if (lay != null && lay.getChildCount() < 2) {
                    lay.addView(v, param);
                    addView(lay);
                } else {
                    lay = new LinearLayout(context);
                    lay.setOrientation(LinearLayout.HORIZONTAL);
                    lay.addView(v, param);
                    if(i == size - 1){
                        addView(lay);
                    }
                }
            }
        }
    }



}
