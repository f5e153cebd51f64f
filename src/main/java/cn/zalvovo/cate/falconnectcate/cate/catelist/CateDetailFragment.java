/*
 * Shows one cate's details with a short comment preview, plus title-bar actions to collect or
 * share it. createContentView binds the views and the cate id, then starts two requests: the
 * detail, handled by CateDetailCallback, and the first three comments, handled by
 * CateCommentsCallback. Collected cates are kept as one list under a single ListStore key;
 * isCollected reloads that list into collectedCates and toggleCollect edits and saves it back. The
 * collect and share icons are added to the title bar in onViewCreated.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.AppInitializer;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;
import cn.zalvovo.cate.falconnectcate.cate.request.CateRepository;
import cn.zalvovo.cate.falconnectcate.ui.ImageLoader;
import cn.zalvovo.cate.falconnectcate.views.MListView;
import cn.zalvovo.cate.falconnectcate.views.MaterialShowtView;

import java.util.ArrayList;
import java.util.List;

import org.aurora.derive.base.BaseFragment;
import org.aurora.library.storage.ListStore;
import org.json.JSONException;

/**
 * 美食详情
 */
public class CateDetailFragment extends BaseFragment {

	/**
	 * Copy of the stored collection, replaced by every isCollected call, so toggleCollect edits a
	 * freshly loaded list.
	 */
	private List<CateBean> collectedCates;
	/**
	 * Read from the cate_id_detail argument in initViews; the loaders and the collect check use
	 * it.
	 */
	Integer cateId;
	/**
	 * Null until CateDetailCallback succeeds.
	 */
	CateBean cate;
	private ImageView cateImage;
	private TextView nameView;
	private TextView introView;
	private MListView commentList;
	CateCommentAdapter commentAdapter;
	private TextView cookSkillView;
	private TextView cookSkillTitleView;
	private MaterialShowtView mainMaterialsView;
	private MaterialShowtView stepsView;
	/**
	 * Package-visible, like seeCommentButton, so CateCommentsCallback can hide the divider and
	 * retitle the button when no comments are left.
	 */
	View commentDivider;
	Button seeCommentButton;
	private ImageView collectIcon;
	private ImageView shareIcon;
	// 美食辅料
	private MaterialShowtView stuMaterialsView;

	/**
	 * Views must be bound before loadData. The loaders use the cateId set in initViews, and their
	 * callbacks write into these views.
	 */
	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstance) {
		View contentView = inflater.inflate(
				R.layout.fragment_tab_cate_details, null);
		initViews(contentView);
		loadData(contentView.getContext());
		return contentView;
	}

	private void initActionIcons(Context context) {
		// Guard so the icons are added to the title bar only once, even if the view is created
		// again.
		if (collectIcon == null) {
			// The starting icon reflects whether this cate is already in the stored collection.
			if (isCollected(context)) {
				collectIcon = titleBar.addImageView(1, R.drawable.icon_collect_s);
			} else {
				collectIcon = titleBar.addImageView(1, R.drawable.icon_collect_n);
			}
			collectIcon.setScaleType(ImageView.ScaleType.FIT_END);
			collectIcon.setOnClickListener(new CollectClickListener(this));
			shareIcon = titleBar.addImageView(0, R.drawable.cate_share_selector);
			shareIcon.setScaleType(ImageView.ScaleType.FIT_END);
			shareIcon.setOnClickListener(new ShareClickListener(this));
		}
	}

	@Override
	protected String getPageName() {
		return "美食详情页";
	}

	/**
	 * Flips the cate's collected state and saves the whole list; the icon changes only when the
	 * save reports success, so after a failed save it keeps showing the old state.
	 */
	public void toggleCollect(Context context) {
		// 判断是否被收藏,如果已经被收藏就删除，否则收藏
		if (cate == null)
			return;
		// This call also reloads collectedCates from storage, so the list edited below is the
		// stored one.
		boolean isSaved = isCollected(context);
		if (isSaved) {
			// Removes entries whose cateId equals this page's id.
			for (int i = 0; i < collectedCates.size(); i++) {
				if (collectedCates.get(i).cateId.intValue() == cateId
						.intValue()) {
					collectedCates.remove(i);
				}
			}
		} else {
			// The store load can give null when nothing has been saved, so a new list is started
			// for the first collected cate.
			if (collectedCates == null) {
				collectedCates = new ArrayList<CateBean>();
				collectedCates.add(cate);
			} else {
				collectedCates.add(cate);
			}
		}
		// Saved under the same key that isCollected reads.
		boolean isSaveSuccess = new ListStore().save(context,
				"cn.zalvovo.cate.prefence.cate.collect", collectedCates);
		if (isSaveSuccess) {
			// isSaved holds the state before the toggle, so the icon switches to the one
			// initActionIcons uses for the new state.
			if (isSaved) {
				collectIcon.setImageResource(R.drawable.icon_collect_n);
			} else {
				collectIcon.setImageResource(R.drawable.icon_collect_s);
			}
		}
	}

	/**
	 * Shares the app download link as plain text through the system chooser rather than any detail
	 * of this cate.
	 */
	public void shareCate() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, AppInitializer.appDownloadUrl);
		startActivity(Intent.createChooser(intent, "分享到..."));
	}

	@Override
	protected void loadData(Context context) {
		super.loadData(context);
		loadCate(context);
		loadComments(context);
	}

	public void bindCate(Context context, CateBean cate) {
		ImageLoader.getInstance().displayUnscaled(cate.icon, cateImage);
		nameView.setText(cate.name);
		// A null intro shows a single space.
		introView.setText(cate.intro == null ? " " : cate.intro);
		// An empty or null cookSkill hides both the text and its title instead of leaving a blank
		// section.
		if (TextUtils.isEmpty(cate.cookSkill)) {
			cookSkillView.setVisibility(View.GONE);
			cookSkillTitleView.setVisibility(View.GONE);
		} else {
			cookSkillView.setText(cate.cookSkill);
		}

		// A JSONException is only logged; the material or step views after the one that threw stay
		// unfilled while the rest of the page still shows.
		try {
			// 美食主料
			mainMaterialsView.setupMainMaterialsView(context,
					cate.mainMaterials);
			// 美食辅料
			stuMaterialsView.setupStuMaterialsView(context, cate.subMaterials);

			stepsView.setupStepView(context, cate.steps);

		} catch (JSONException exception) {
			exception.printStackTrace();
		}
	}

	public void initViews(View contentView) {
		// Bundle.getInt gives 0 when the argument is missing; the value is boxed into the Integer
		// field.
		cateId = getArguments().getInt("cate_id_detail");

		// The preview uses the same row adapter as the full comment page.
		commentAdapter = new CateCommentAdapter();
		commentList = (MListView) contentView.findViewById(R.id.lv_comment_short);
		commentList.setAdapter(commentAdapter);

		commentDivider = contentView.findViewById(R.id.view_line);

		cateImage = (ImageView) contentView.findViewById(R.id.cate_image_first);

		nameView = (TextView) contentView.findViewById(R.id.tv_cate_name);

		introView = (TextView) contentView.findViewById(R.id.tv_cates_intro);

		cookSkillView = (TextView) contentView
				.findViewById(R.id.tv_cook_skill);
		cookSkillTitleView = (TextView) contentView
				.findViewById(R.id.tv_cook_skill_title);

		mainMaterialsView = (MaterialShowtView) contentView
				.findViewById(R.id.tv_cate_main_materials);

		stuMaterialsView = (MaterialShowtView) contentView
				.findViewById(R.id.tv_cate_stu_materials);

		stepsView = (MaterialShowtView) contentView
				.findViewById(R.id.cate_image_step);
		
		seeCommentButton = (Button) contentView
				.findViewById(R.id.bt_see_comment);
		
		// Opens the full comment page for this cate.
		seeCommentButton.setOnClickListener(new SeeCommentClickListener(this));
	}

	@Override
	public void onViewCreated(View contentView, Bundle savedInstance) {
		super.onViewCreated(contentView, savedInstance);
		initActionIcons(contentView.getContext());

	}

	/**
	 * Reloads the stored list into collectedCates on each call and reports whether any entry's
	 * cateId equals this page's; a null load counts as not collected.
	 */
	public boolean isCollected(Context context) {
		boolean isSave = false;
		collectedCates = new ListStore().load(context,
				"cn.zalvovo.cate.prefence.cate.collect", CateBean.class);
		if (collectedCates != null) {
			for (int i = 0; i < collectedCates.size(); i++) {
				if (collectedCates.get(i).cateId.intValue() == cateId
						.intValue()) {
					isSave = true;
					break;
				}
			}
		}
		return isSave;
	}

	public void loadCate(Context context) {
		// The detail loader stays until CateDetailCallback shows content or an error.
		showLoading(R.id.cate_details_loading);
		CateRepository.getInstance().loadDetail(context, cateId,
				getActivity(), new CateDetailCallback(this, context));
	}

	public void loadComments(Context context) {
		// Only offset 0 and 3 items are fetched for the preview; the full list lives on the
		// comment page.
		CateRepository.getInstance().loadComments(context, 0, 3,
				cateId, new CateCommentsCallback(this));
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
