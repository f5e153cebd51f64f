/*
 * Shows a cate's comments in a paged pull-to-refresh list and lets the user post a new one.
 * initViews reads the cate id from the arguments, wires the submit button and starts the first
 * load. Refresh and load-more both go through loadComments, whose CommentListCallback fills the
 * adapter. A posted comment goes through CommentSubmitCallback, which clears the input and reloads
 * from the start.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.cate.request.CateRepository;

import org.aurora.derive.base.BaseListFragment;
import org.aurora.library.views.ToastUtil;
import org.aurora.library.views.list.xlistview.XListView;

/**
 * 美食评论Fragment
 */
public class CateCommentFragment extends BaseListFragment {
	CateCommentAdapter adapter;
	EditText commentInput;
	private Button submitButton;
	/**
	 * Set from the cate_id_detail argument in initViews and sent with every comment load and post.
	 */
	private int cateId;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_catecomment_list;
	}

	@Override
	protected String getPageName() {
		return "美食评论页面";
	}

	@Override
	protected void loadData(Context context) {
		super.loadData(context);
		loadComments(context, true);
	}

	public void loadComments(Context context, boolean refresh) {
		// The full-page loader shows only while the list is empty; later pages load behind the
		// rows already shown.
		if (adapter.getCount() == 0) {
			showLoading(R.id.loading_page);
		}
		if (refresh) {
			listView.reset();
		}
		// Refresh restarts at offset 0, while load-more continues after the shown rows; e.g. with
		// 20 rows shown, the next request asks for offset 20 and 10 items.
		int offset = refresh ? 0 : adapter.getCount();

		CateRepository.getInstance().loadComments(context, offset,
				10, cateId, new CommentListCallback(this, refresh));
	}

	private View.OnClickListener createSubmitClickListener() {
		return new CommentSubmitClickListener(this);
	}

	@Override
	protected void onListViewCreated(View contentView, XListView listView, Bundle savedInstance) {
		initViews(contentView);
	}

	public void initViews(View contentView) {
		commentInput = (EditText) contentView
				.findViewById(R.id.et_comment_input);
		submitButton = (Button) contentView.findViewById(R.id.bt_do_comment);
		submitButton.setOnClickListener(createSubmitClickListener());
		// Read before the first loadComments below, which sends it.
		cateId = getArguments().getInt("cate_id_detail");
		adapter = new CateCommentAdapter();
		listView.setAdapter(adapter);
		loadComments(contentView.getContext(), true);
	}

	@Override
	protected int getListViewId() {
		return R.id.listview_catecomment;
	}

	@Override
	public void onRefresh(XListView listView) {
		loadComments(listView.getContext(), true);
	}

	@Override
	public void onLoadMore(XListView listView) {
		loadComments(listView.getContext(), false);
	}

	public void submitComment(Context context) {
		String content = commentInput.getText().toString();
		// Whitespace-only input counts as empty, so a toast is shown and nothing is sent; when
		// input passes, the untrimmed text is what gets posted.
		if (TextUtils.isEmpty(content.trim())) {
			ToastUtil.show(R.string.check_comment_content);
			return;
		}
		// Closed again by CommentSubmitCallback.onFinish once the post completes.
		showProgressDialog();
		CateRepository.getInstance().postComment(context,
				cateId, content,
				new CommentSubmitCallback(this, context));
	}
}
