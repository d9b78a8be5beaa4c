/*
 * Adds a bar of six image buttons and turns their clicks into FragmentEvent calls on the hosting
 * GeneralFragmentScreen. onCreateView inflates the layout, finds the host and binds each button to
 * a fixed event, passing a null source fragment. The host later calls changeVisibility with the
 * union of actions its content supports, and exposes the buttons through the getters so other code
 * can change them.
 */
package hu.obratix.android.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import hu.obratix.android.view.fragment.BaseFragment.FragmentEvent;
import hu.obratix.base.R;

import java.util.List;

public class ActionBarFragment extends Fragment {

	private ImageView actionEmail;
	private ImageView actionFavorite;
	private ImageView actionMap;
	private ImageView actionNavigate;
	private ImageView actionPhone;
	private ImageView actionCalendar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.action_bar_fragment, container, false);

		// When the activity is not a GeneralFragmentScreen, parent stays null and the block below
		// attaches no listeners, so the buttons render but do nothing.
		if (this.getActivity() instanceof GeneralFragmentScreen) {
			parent = (GeneralFragmentScreen) this.getActivity();
		}

		actionEmail = (ImageView) view.findViewById(R.id.actionEmail);
		actionFavorite = (ImageView) view.findViewById(R.id.actionFavorite);
		actionMap = (ImageView) view.findViewById(R.id.actionMap);
		actionNavigate = (ImageView) view.findViewById(R.id.actionNavigate);
		actionPhone = (ImageView) view.findViewById(R.id.actionPhone);
		actionCalendar = (ImageView) view.findViewById(R.id.actionCalendar);

		// Each listener reads the parent field when clicked, not when bound, and passes null as
		// the source, so the host can't tell which fragment raised the event.
		if (parent != null) {
			actionEmail.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					parent.onFragmentEvent(null, FragmentEvent.goto_email);
				}
			});

			actionFavorite.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					parent.onFragmentEvent(null, FragmentEvent.action_favorite);
				}
			});

			actionMap.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					parent.onFragmentEvent(null, FragmentEvent.action_map);
				}
			});

			actionNavigate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					parent.onFragmentEvent(null, FragmentEvent.goto_navigate);
				}
			});

			actionPhone.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					parent.onFragmentEvent(null, FragmentEvent.goto_call);
				}
			});
			actionCalendar.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					parent.onFragmentEvent(null, FragmentEvent.goto_calendar);
				}
			});
		}

		return view;
	}

	/**
	 * All six getters return null until onCreateView has run, because the fields are only assigned
	 * there.
	 */
	public ImageView getButtonEmail() {
		return actionEmail;
	}

	public ImageView getButtonFavorite() {
		return actionFavorite;
	}

	public ImageView getButtonMap() {
		return actionMap;
	}

	public ImageView getButtonNavigate() {
		return actionNavigate;
	}

	public ImageView getButtonPhone() {
		return actionPhone;
	}

	public ImageView getButtonCalendar() {
		return actionCalendar;
	}

	/**
	 * Set only in onCreateView, from the activity current at that time.
	 */
	private GeneralFragmentScreen parent;

	/**
	 * Hides five buttons, then shows only those whose event appears in the list; the favorite
	 * button is never changed here. An empty list hides all five, and duplicates are harmless. For
	 * example, [goto_call, action_map, goto_call] leaves phone and map visible and email, navigate
	 * and calendar gone. It must run after onCreateView, since it dereferences the button fields.
	 */
	public void changeVisibility(List<FragmentEvent> supportedActionTypes) {
		actionMap.setVisibility(View.GONE);
		actionPhone.setVisibility(View.GONE);
		actionEmail.setVisibility(View.GONE);
		actionNavigate.setVisibility(View.GONE);
		actionCalendar.setVisibility(View.GONE);

		for (FragmentEvent fragmentEvent : supportedActionTypes) {
			if (fragmentEvent == FragmentEvent.action_map) {
				actionMap.setVisibility(View.VISIBLE);
			}
			if (fragmentEvent == FragmentEvent.goto_call) {
				actionPhone.setVisibility(View.VISIBLE);
			}
			if (fragmentEvent == FragmentEvent.goto_email) {
				actionEmail.setVisibility(View.VISIBLE);
			}
			if (fragmentEvent == FragmentEvent.goto_navigate) {
				actionNavigate.setVisibility(View.VISIBLE);
			}
			if (fragmentEvent == FragmentEvent.goto_calendar) {
				actionCalendar.setVisibility(View.VISIBLE);
			}
		}

	}
}
