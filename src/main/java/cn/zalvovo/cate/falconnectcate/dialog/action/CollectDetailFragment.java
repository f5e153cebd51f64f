/*
 * Shows one saved recipe from local storage. createContentView inflates the layout, and initViews
 * binds the widgets and reads the id from the arguments. loadData then searches the stored list
 * for that id and fills the views through showDetail. If no stored entry matches, the views stay
 * empty.
 */
package cn.zalvovo.cate.falconnectcate.dialog.action;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;
import cn.zalvovo.cate.falconnectcate.ui.ImageLoader;
import cn.zalvovo.cate.falconnectcate.views.MaterialShowtView;

import java.util.List;

import org.aurora.derive.base.BaseFragment;
import org.aurora.library.storage.ListStore;
import org.json.JSONException;

public class CollectDetailFragment extends BaseFragment {

    private TextView nameView;
    private ImageView iconView;
    private TextView introView;
    private TextView cookSkillView;
    private TextView cookSkillTitleView;

    private MaterialShowtView mainMaterialsView;
    private MaterialShowtView subMaterialsView;
    private MaterialShowtView stepView;

    /**
     * Set in initViews and compared in loadCate, so initViews must run before loadData.
     */
    private Integer cateId;

    @Override
    protected String getPageName() {
        return "美食收藏详情页";
    }

    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        loadCate(context);
    }

    /**
     * A null intro is shown as a single space. An empty cook-skill value hides both the text and
     * its title.
     */
    public void showDetail(Context context, CateBean cate) {
        ImageLoader.getInstance().display(cate.icon, iconView);
        nameView.setText(cate.name);
        introView.setText(cate.intro == null ? " " : cate.intro);

        if (TextUtils.isEmpty(cate.cookSkill)) {
            cookSkillView.setVisibility(View.GONE);
            cookSkillTitleView.setVisibility(View.GONE);
        } else {
            cookSkillView.setText(cate.cookSkill);
        }

        // A JSONException is only logged, so any section filled before the failing one keeps its
        // content and the rest stay blank.
        try {
            mainMaterialsView.setupMainMaterialsView(context, cate.mainMaterials);
            subMaterialsView.setupStuMaterialsView(context, cate.subMaterials);
            stepView.setupStepView(context, cate.steps);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void initViews(View v) {
        Bundle bundle = getArguments();
        // Bundle.getInt gives 0 when the key is absent.
        cateId = bundle.getInt("cate_id_detail");

        iconView = (ImageView)v.findViewById(R.id.cate_image_first);
        nameView = (TextView)v.findViewById(R.id.tv_cate_name);
        introView = (TextView)v.findViewById(R.id.tv_cates_intro);
        cookSkillTitleView = (TextView)v.findViewById(R.id.tv_cook_skill_title);
        cookSkillView = (TextView)v.findViewById(R.id.tv_cook_skill);
        mainMaterialsView = (MaterialShowtView)v.findViewById(R.id.tv_cate_main_materials);
        subMaterialsView = (MaterialShowtView)v.findViewById(R.id.tv_cate_stu_materials);
        stepView = (MaterialShowtView)v.findViewById(R.id.cate_image_step);
    }

    public void loadCate(Context context) {
        ListStore store = new ListStore();
        // Uses the same storage key as CollectListFragment, so this is the list the user tapped
        // the entry in.
        List<CateBean> collects = store.load(context, "cn.zalvovo.cate.prefence.cate.collect", CateBean.class);
        for (int i = 0; i < collects.size(); i++){
            CateBean cate = collects.get(i);
            // The ids are boxed Integers, so they are compared by int value; comparing the objects
            // with == would compare references. The first match wins.
            if (cate.cateId.intValue() == cateId.intValue()) {
                showDetail(context, cate);
                break;
            }
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cate_collect_details, null);
        initViews(view);
        // This must follow initViews, because loadCate needs both cateId and the bound views.
        loadData(view.getContext());
        return view;
    }
}
