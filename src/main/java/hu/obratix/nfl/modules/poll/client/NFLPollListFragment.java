/*
 * Poll list fragment that opens NFLPollDetailsActivity for the chosen poll, marks polls already
 * voted on with a bordered background, and asks the presenter for a refresh on every resume.
 */
package hu.obratix.nfl.modules.poll.client;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import hu.obratix.android.http.ImageDownloader;
import hu.obratix.modules.poll.client.PollListFragment;
import hu.obratix.nfl.R;
import hu.obratix.poll.vo.PollListItem;

public class NFLPollListFragment extends PollListFragment {

	
	
	@Override
	public void itemSelected() {
		Intent intent = new Intent(parent, NFLPollDetailsActivity.class);
		// The selected item's id travels under the key ListAndFilterFragment_id.
		intent.putExtra("ListAndFilterFragment_id", model.getSelectedItem().getId());
		startActivity(intent);
	}
	
	@Override
	public View getView(int position, PollListItem item, View convertView, ViewGroup parent, ImageDownloader imageDownloader) {
		
		// Both branches below set a background, so a reused row cannot keep the border of a poll
		// that was voted on earlier.
		View resp = super.getView(position, item, convertView, parent, imageDownloader);


		//Ha már szavaztunk rá, akkor a szelvény keretes hátteret kap
		if (item.getIsVoted()) {
			
			resp.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_border_list_item));
					
		} else {
			resp.setBackgroundColor(getResources().getColor(R.color.transparent));

		}
		
		return resp;
	}
	
	
	@Override
	protected void onResumeImpl() {
		super.onResumeImpl();
		
		//A listát frissíteni kell
		presenter.onRemoteFilterChange();
	}


}
