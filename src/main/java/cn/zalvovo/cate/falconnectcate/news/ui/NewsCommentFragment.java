/*
 * Comment page for one news item: it shows comments in pages of 10 and lets the user post a new
 * one. initViews reads the news id from the "news_id_detail" argument, creates the adapter and
 * starts the first load. Refresh and load-more gestures both go through loadComments, and
 * LoadCommentsCallback applies each page to the adapter. Posting runs through postComment and
 * PostCommentCallback, which clears the input and reloads from offset 0 on success.
 */
package cn.zalvovo.cate.falconnectcate.news.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.news.repository.NewsRepository;

import org.aurora.derive.base.BaseListFragment;
import org.aurora.library.views.ToastUtil;
import org.aurora.library.views.list.xlistview.XListView;

public class NewsCommentFragment extends BaseListFragment {

    CommentListAdapter adapter;
    private Integer newsId;
    EditText commentInput;
    private Button sendButton;

    private View.OnClickListener createSendListener() {
        return new SendClickListener(this);
    }



    @Override
    protected int getLayoutId() {
            return R.layout.fragment_newscomment_list;
        }

        @Override
        protected int getListViewId() {
            return R.id.listview_newscomment;
        }



    @Override
    protected String getPageName() {
        return "美食新闻评论页";
    }

    @Override
    protected void loadData(Context context) {
        // After the base load step, comments are reloaded from offset 0.
        super.loadData(context);
        loadComments(context, true);
    }

    public void loadComments(Context context, boolean refresh) {
        // The full loading page is shown only while the list is empty, so later loads keep the
        // existing rows visible.
        if(adapter.getCount() == 0)
            showLoading(R.id.loading_page);
        if(refresh) listView.reset();

        // A refresh starts at offset 0. Load-more uses the number of rows already held (e.g. 20
        // after two full pages), so the next page follows on.
        int offset = refresh ? 0 : adapter.getCount();
        NewsRepository.getInstance().loadComments(context, offset, 10, newsId, new LoadCommentsCallback(this, refresh));
    }

    public void initViews(View view) {
        commentInput = (EditText) view.findViewById(R.id.et_comment_input);
        sendButton = (Button) view.findViewById(R.id.bt_do_comment);
        sendButton.setOnClickListener(createSendListener());
        // Bundle.getInt returns 0 when the key is absent, so a fragment opened without this
        // argument queries news id 0.
        newsId = getArguments().getInt("news_id_detail");
        adapter = new CommentListAdapter();
        listView.setAdapter(adapter);
        // Must come after the adapter is created, since loadComments reads its count.
        loadComments(view.getContext(), true);
    }

    @Override
    protected void onListViewCreated(View convertView, XListView listView, Bundle savedInstanceState) {
        initViews(convertView);
    }

    @Override
    public void onRefresh(XListView listView) {
        loadComments(listView.getContext(), true);
    }

    @Override
    public void onLoadMore(XListView listview) {
        loadComments(listview.getContext(), false);
    }

    public void postComment(Context context) {
        String text = commentInput.getText().toString();

        // Whitespace-only input is rejected with a toast; the untrimmed text is what gets sent.
        if(TextUtils.isEmpty(text.trim())) {
            ToastUtil.show(R.string.check_comment_content);
        } else {
            // PostCommentCallback.onFinish dismisses this dialog.
            showProgressDialog();
            NewsRepository.getInstance().postComment(context, newsId, text, new PostCommentCallback(this, context));
        }
    }
}
