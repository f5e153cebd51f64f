/*
 * Detail page for one news item. It shows the title, head image, text, attached pictures and
 * author, a preview of the first 3 comments, and a button to the full comment page.
 * createContentView inflates the layout and runs initViews, which reads the news id and finds the
 * views. loadData then starts two separate requests: the detail via NewsRepository.loadDetail,
 * answered through NewsItemCallback, and the comment preview via NewsCommentCallback. initViews
 * must run first because both requests use newsId.
 */
package cn.zalvovo.cate.falconnectcate.news.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.news.entity.NewsBean;
import cn.zalvovo.cate.falconnectcate.news.repository.NewsRepository;
import cn.zalvovo.cate.falconnectcate.ui.ImageLoader;
import cn.zalvovo.cate.falconnectcate.views.MListView;
import cn.zalvovo.cate.falconnectcate.views.attachment.ImageAttachmentView;

import org.aurora.derive.base.BaseFragment;

public class NewsDetailFragment  extends BaseFragment {

    CommentListAdapter commentAdapter;
    View divider;
    /**
     * CommentButtonListener reads this at click time to open the comment page.
     */
    Integer newsId;

    private TextView title;//标题
    private ImageView image;//缩略图
    private TextView content;//文章内容
    private ImageAttachmentView attachments;// 附件
    private TextView authorName;//作者
    Button commentButton;
    private MListView commentList;

    @Override
    protected String getPageName() {
        return "美食新闻详情页";
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void loadData(Context context) {
        loadDetail(context);
        loadCommentList(context);
    }
    /**
     * A null item leaves every view unchanged.
     */
    public void bindNews(Context context, NewsBean item) {
       if(item != null) {
           title.setText(item.title);
           ImageLoader.getInstance().displayUnscaled(item.newsHeadUrl, image);
           content.setText(item.content);
           attachments.setupInfoFullWidth(item.picUrls);
           authorName.setText("作者：" + item.authorName);
       }
    }

    public void initViews(View convertView) {
        // getInt yields 0 if the argument is absent; NewsNavigator.openDetail supplies it.
        newsId = getArguments().getInt("news_id_detail");
        commentAdapter = new CommentListAdapter();

        commentList = (MListView) convertView.findViewById(R.id.lv_comment_short);
        // The preview list uses the same adapter class as the full comment page.
        commentList.setAdapter(commentAdapter);
        divider = convertView.findViewById(R.id.view_line);

        title = (TextView) convertView.findViewById(R.id.news_title);

        image = (ImageView) convertView.findViewById(R.id.news_image_first);

        content = (TextView) convertView.findViewById(R.id.news_content);

        attachments = (ImageAttachmentView) convertView.findViewById(R.id.news_image_attachment);

        authorName = (TextView) convertView.findViewById(R.id.news_author_name);

        commentButton = (Button) convertView.findViewById(R.id.bt_see_comment);
        commentButton.setOnClickListener(new CommentButtonListener(this));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public void loadDetail(Context context) {
        showLoading(R.id.news_details_loading);
        // The activity is passed as owner so NewsDetailCallback can hand extra data to
        // NewsDetailBannerLoader.
        NewsRepository.getInstance().loadDetail(context, newsId, getActivity(), new NewsItemCallback(this, context));
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are found and both requests are started before the view is returned, so newsId and
        // the view fields are set before any reply can arrive.
        View convertView =  inflater.inflate(R.layout.fragment_tab_news_details,null);
        initViews(convertView);
        loadData(convertView.getContext());
        return  convertView;
    }

    public void loadCommentList(Context context) {
        // Only the first 3 comments (offset 0, size 3) are fetched for the preview under the
        // article.
        NewsRepository.getInstance().loadComments(context, 0, 3, newsId, new NewsCommentCallback(this));
    }


}
