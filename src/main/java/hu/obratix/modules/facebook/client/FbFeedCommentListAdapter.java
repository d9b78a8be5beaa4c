/*
 * List adapter that shows Facebook comments as rows of author name, time and message. The comment
 * list is held by reference and read on each call; each getView inflates a new row from
 * comment_list_item and fills its three text views.
 */
package hu.obratix.modules.facebook.client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hu.obratix.base.R;
import hu.obratix.facebook.vo.FacebookCommentVO;

import java.text.SimpleDateFormat;
import java.util.List;

public class FbFeedCommentListAdapter extends BaseAdapter {
	@SuppressLint("SimpleDateFormat")
	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	
    private final Context context;
    private List<FacebookCommentVO> comments;

    public FbFeedCommentListAdapter(Context context, List<FacebookCommentVO> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
    	return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
    	FacebookCommentVO comment = comments.get(position);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        View rowView = inflater.inflate(R.layout.comment_list_item, parent, false);
        
        TextView textViewName = (TextView) rowView.findViewById(R.id.rl_name);
        // getFrom() must not be null; a null or empty author name shows as anonymous.
        if (comment.getFrom().getName()==null||comment.getFrom().getName().equals("")) {
        	textViewName.setText("anonymous");
        } else {
        	textViewName.setText(comment.getFrom().getName());
        }
        
        TextView textViewTime = (TextView) rowView.findViewById(R.id.rl_time);
        // A null time leaves the time view unset.
        if (comment.getCreatedTime() != null) {
        	textViewTime.setText(sdf.format(comment.getCreatedTime()));
        }
        
        TextView textViewComment = (TextView) rowView.findViewById(R.id.rl_comment);
        // A null message shows as empty; otherwise surrounding whitespace is trimmed.
        textViewComment.setText(comment.getMessage()==null?"":comment.getMessage().trim());     
        
        return rowView;
    }
}
