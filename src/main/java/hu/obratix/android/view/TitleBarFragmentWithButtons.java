/*
 * Extends the title bar with a screen counter and a row of action buttons, each found in the
 * layout by a tag equal to its event name. Page buttons are kept in a map keyed by event, so
 * changeVisibility, getButton, changeActionIcon and seCustomButton can act on them later. The
 * global messages button stays outside that map, and refreshMessageCounter alone controls it. A
 * button click reaches the host only when the host is a GeneralFragmentScreen, found in
 * onCreateView. onCreateView must run before the other methods, because they use views it stores.
 */
package hu.obratix.android.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.android.view.fragment.BaseFragment.FragmentEvent;
import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.modules.message.db.MsgPrefs;

import java.util.HashMap;
import java.util.List;

/**
 * A {@link TitleBarFragment} változata, amin akciógombok is vannak.
 */
public class TitleBarFragmentWithButtons extends TitleBarFragment {

  /**
   * Holds the counter text view, set in onCreateView.
   */
  protected TextView screen_counter;

  private ImageView optButtonMessages;

  /**
   * A separate field from the parent's private logo, filled from this class's own layout.
   */
  private ImageView appHeaderLogo;

  /**
   * Stays null unless the hosting activity is a GeneralFragmentScreen; then button clicks and the
   * favourite message are dropped.
   */
  private GeneralFragmentScreen parent;

  /**
   * Az oldalfüggő akciógombok, eseménytípus szerint.
   */
  private HashMap<BaseFragment.FragmentEvent, ImageView> pageActionButtonMap = new HashMap<BaseFragment.FragmentEvent, ImageView>();

  /**
   * Looks up the button tagged with the event type and forwards its clicks
   * to the parent activity.
   */
  private ImageView findButtonIfExists(View view, boolean globalAction, final BaseFragment.FragmentEvent eventType) {
    // The tag has to equal the enum constant's toString, or the button is not found and null is
    // returned.
    ImageView btn = (ImageView) view.findViewWithTag(eventType.toString());
    if (btn != null) {
      // Global buttons stay out of the map, so changeVisibility and getButton never touch them.
      if (!globalAction) {
        pageActionButtonMap.put(eventType, btn);
      }
      btn.setOnClickListener(new View.OnClickListener() {

        public void onClick(View v) {
          // The parent is checked at click time, so a fragment without a GeneralFragmentScreen
          // host ignores clicks instead of failing.
          if (parent != null) {
            // The fragment argument is null because the event comes from the title bar rather than
            // from a content fragment.
            parent.onFragmentEvent(null, eventType);
          }
        }
      });
    }
    return btn;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // super.onCreateView is not called; the same view lookups are repeated here against a layout
    // that has buttons and a counter.
    View view = inflater.inflate(hu.obratix.base.R.layout.title_bar_fragment_with_buttons, container, false);
    if (getActivity() instanceof GeneralFragmentScreen) {
      this.parent = (GeneralFragmentScreen) getActivity();
    }

    app_title = (TextView) view.findViewById(hu.obratix.base.R.id.app_title);
    screen_title = (TextView) view.findViewById(hu.obratix.base.R.id.screen_title);
    screen_counter = (TextView) view.findViewById(hu.obratix.base.R.id.screen_counter);
    appHeaderLogo = (ImageView) view.findViewById(hu.obratix.base.R.id.appHeaderLogo);

    // Each call registers the button and its click forwarding only if the layout carries that tag.
    findButtonIfExists(view, false, BaseFragment.FragmentEvent.action_add);
    findButtonIfExists(view, false, BaseFragment.FragmentEvent.action_map);
    findButtonIfExists(view, false, BaseFragment.FragmentEvent.action_search);
    findButtonIfExists(view, false, BaseFragment.FragmentEvent.action_favorite);
    findButtonIfExists(view, false, BaseFragment.FragmentEvent.action_custom);
    findButtonIfExists(view, false, BaseFragment.FragmentEvent.action_list_view);
    findButtonIfExists(view, false, BaseFragment.FragmentEvent.action_galery_view);
    findButtonIfExists(view, false, BaseFragment.FragmentEvent.action_card_places);
    findButtonIfExists(view, false, BaseFragment.FragmentEvent.action_sync);

    // Global button, not part of the page-specific buttons.
    optButtonMessages = findButtonIfExists(view, true, BaseFragment.FragmentEvent.action_messages);

    // Filled here too so that the inherited refreshStatusDisplay and setStatusOnOf work with this
    // layout.
    statusMarkers[0] = (TextView) view.findViewById(hu.obratix.base.R.id.statusMarker1);
    statusMarkers[1] = (TextView) view.findViewById(hu.obratix.base.R.id.statusMarker2);
    statusMarkers[2] = (TextView) view.findViewById(hu.obratix.base.R.id.statusMarker3);

    if (!getResources().getString(hu.obratix.base.R.string.title_bar_typeface).equals("-")) {
      Typeface face = Typeface.createFromAsset(getActivity().getAssets(), getResources()
          .getString(hu.obratix.base.R.string.title_bar_typeface));
      app_title.setTypeface(face);
      screen_title.setTypeface(face);
      // The counter gets the same custom face as the titles.
      screen_counter.setTypeface(face);
    }

    appHeaderLogo.setOnClickListener(new View.OnClickListener() {

      public void onClick(View v) {
        // The home action is built from the running package name, so each app that uses this
        // fragment needs a matching filter.
        Intent i = new Intent(getActivity().getPackageName() + ".HOME_SCREEN");
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
      }
    });
    return view;
  }

  public void setScreenCounter(CharSequence charSequence) {
    screen_counter.setText(charSequence);
    // invalidate asks for a redraw of the counter view.
    screen_counter.invalidate();
  }

  public String getScreenCounter() {
    return screen_counter.getText().toString();
  }

  /**
   * Az üzenet ikon megjelenítése, ha az utolsó olvasás óta új üzenet érkezett.
   */
  public void refreshMessageCounter() {
    // The marker stays hidden unless the check below shows an unread message.
    boolean showMarker = false;
    if (getActivity() != null) {
      MsgPrefs prefs = new MsgPrefs();
      Long recv = prefs.getLastGcmTime(getActivity());
      Long read = prefs.getLastMsgReadTime(getActivity());
      // New messages exist when the last receive time is later than the last read time; equal
      // times count as read.
      if (recv > read) {
        showMarker = true;
      }
    } else {
      // Without an activity the preferences cannot be read, so only a stack trace is printed and
      // the icon is hidden.
      new Exception("Közvetlen Facebook longin után mikor befrissült a képernyőn az üzenet boríték ikon korábban itt elszállt (néha). ").printStackTrace();
    }
    if (showMarker) {
      // A layout without a messages button leaves this field null, so both branches check it.
      if (optButtonMessages != null) {
        optButtonMessages.setVisibility(View.VISIBLE);
      }
    } else {
      if (optButtonMessages != null) {
        optButtonMessages.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Returns null for an event whose button is missing from the layout or is global.
   */
  public ImageView getButton(BaseFragment.FragmentEvent eventType) {
    final ImageView btn = pageActionButtonMap.get(eventType);
    return btn;
  }

  public void changeVisibility(List<BaseFragment.FragmentEvent> supportedActionTypes) {
    // hide all buttons except the sync button
    for (FragmentEvent fragmentEvent : pageActionButtonMap.keySet()) {
      ImageView imageView = pageActionButtonMap.get(fragmentEvent);
      if (fragmentEvent != FragmentEvent.action_sync) {
        imageView.setVisibility(View.GONE);
      }
    }

    // Then only the listed buttons that exist are shown. For example, [action_add, action_sync]
    // leaves add and sync visible and hides all other page buttons; listed events with no button
    // are ignored.
    for (FragmentEvent fragmentEvent : supportedActionTypes) {
      ImageView imageView = pageActionButtonMap.get(fragmentEvent);
      if (imageView != null) {
        imageView.setVisibility(View.VISIBLE);
      }
    }
  }

  public void changeActionIcon(FragmentEvent eventCode, boolean favorite) {
    // Only the favourite event changes anything; any other code is ignored.
    if (eventCode == FragmentEvent.action_favorite) {
      final ImageView optButtonFavorite = getButton(FragmentEvent.action_favorite);
      if (favorite) {
        if (optButtonFavorite != null) {
          optButtonFavorite.setImageResource(hu.obratix.base.R.drawable.favorite_to_button);
        }
        if (parent != null) {
          // The short message appears only when an item becomes a favourite and the host is a
          // GeneralFragmentScreen.
          parent.makeShortText(hu.obratix.base.R.string.msg_archive_news);
        }
      } else {
        if (optButtonFavorite != null) {
          optButtonFavorite.setImageResource(hu.obratix.base.R.drawable.favorite_off_to_button);
        }
      }
    }
  }

  /**
   * Shows the custom button with the given image; its clicks still go to the host as
   * action_custom.
   */
  public void seCustomButton(int resId) {
    final ImageView optButtonCustom = getButton(FragmentEvent.action_custom);
    if (optButtonCustom != null) {
      optButtonCustom.setVisibility(View.VISIBLE);
      optButtonCustom.setImageResource(resId);
    }
  }

  @Deprecated
  public void setMapButtonHandler(View.OnClickListener listener) {
    final ImageView optButtonMapElement = getButton(FragmentEvent.action_map);
    if (optButtonMapElement != null) {
      optButtonMapElement.setVisibility(View.VISIBLE);
      optButtonMapElement.setOnClickListener(listener);
    }
  }

  @Deprecated
  public void seCustomButton(int resId, OnClickListener onClickListener) {
    final ImageView optButtonCustom = getButton(FragmentEvent.action_custom);
    if (optButtonCustom != null) {
      optButtonCustom.setVisibility(View.VISIBLE);
      optButtonCustom.setImageResource(resId);
      optButtonCustom.setOnClickListener(onClickListener);
    }
  }

}
