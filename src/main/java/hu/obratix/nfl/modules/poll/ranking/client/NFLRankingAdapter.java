/*
 * Binds a list of rank entries to rows that show a 1-based position, a name and a point value with
 * two decimals, and reuses row views through a holder kept in the view's tag. Rows whose name
 * equals the nickname stored in preferences are drawn in the title colour, and all other rows use
 * the label colour.
 */
package hu.obratix.nfl.modules.poll.ranking.client;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hu.obratix.nfl.NFLPrefs;
import hu.obratix.nfl.R;
import hu.obratix.poll.vo.RankVO;

import java.text.DecimalFormat;
import java.util.List;

public class NFLRankingAdapter extends BaseAdapter {
    private Context context;

    private List<RankVO> rankingList;

    /**
     * Nickname read once at construction and compared with each row's name to pick the row colour.
     */
    private final String actualName;

    public static class ViewHolder {
        public TextView position;

        public TextView name;

        public TextView point;

    }

    public NFLRankingAdapter(final Context context,
	    final List<RankVO> rankingList) {
	this.context = context;
	this.rankingList = rankingList;
	final NFLPrefs prefs = new NFLPrefs();
	actualName = prefs.getNickName(this.context);
    }

    @Override
    public int getCount() {
	return rankingList.size();
    }

    @Override
    public RankVO getItem(final int position) {
	return rankingList.get(position);
    }

    @Override
    public long getItemId(final int position) {
	// Uses the entry's own id rather than its position in the list.
	return getItem(position).getId();
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(final int position, final View convertView,
	    final ViewGroup parent) {

	final RankVO rank = getItem(position);
	final String name = rank.getName();
	// Two fixed decimals, so a point of 12.5 is shown as "12.50".
	final DecimalFormat df = new DecimalFormat("#.00");
	final Double point = rank.getPoint();
	// Rows are shown 1-based, so position 0 reads "#1".
	final int pos = position + 1;

	View view;
	ViewHolder viewHolder;
	if (convertView == null) {
	    viewHolder = new ViewHolder();
	    // Requires the context to be an Activity, because any other Context fails this cast.
	    final LayoutInflater fragmentInflater = ((Activity) context)
		    .getLayoutInflater();
	    view = fragmentInflater.inflate(R.layout.ranking_list_item, null);

	    viewHolder.position = (TextView) view.findViewById(R.id.position);
	    viewHolder.position.setText("#" + pos);

	    viewHolder.name = (TextView) view.findViewById(R.id.user_name);
	    viewHolder.name.setText(name);

	    viewHolder.point = (TextView) view.findViewById(R.id.point);
	    viewHolder.point.setText(df.format(point));

	    view.setTag(viewHolder);
	} else {
	    view = convertView;
	    viewHolder = (ViewHolder) view.getTag();
	    // A recycled row still holds the texts of the entry it showed before, so all three are
	    // overwritten.
	    viewHolder.position.setText("#" + pos);
	    viewHolder.name.setText(name);
	    viewHolder.point.setText(df.format(point));
	}
	// Colours are set in both branches because a recycled row may still carry the highlight from
	// another entry; a stored nickname of "Anonymus" is never highlighted.
	if (!actualName.equals("Anonymus") && actualName.equals(name)) {
	    viewHolder.position.setTextColor(context.getResources().getColor(
		    R.color.screen_title));
	    viewHolder.name.setTextColor(context.getResources().getColor(
		    R.color.screen_title));
	    viewHolder.point.setTextColor(context.getResources().getColor(
		    R.color.screen_title));
	} else {
	    viewHolder.position.setTextColor(context.getResources().getColor(
		    R.color.form_label));
	    viewHolder.name.setTextColor(context.getResources().getColor(
		    R.color.form_label));
	    viewHolder.point.setTextColor(context.getResources().getColor(
		    R.color.form_label));
	}

	return view;
    }
}
