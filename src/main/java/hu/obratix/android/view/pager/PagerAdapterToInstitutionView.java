/*
 * Shows institutions one per page in a pager, either as a compact gallery card or, in full mode,
 * as a detail page with tappable email, phone and website rows and an HTML description. init
 * either adopts a list the caller already loaded, with its ids, or starts empty and fetches only
 * the institution ids for the given categories. After that, loadBufferIfNeeded asks for elements
 * around a position, and loadByIds answers by fetching those ids and filling the element buffer.
 * The selected page is stored per parentId in InstitutionPrefs. The element_details event stores
 * it before opening FullPagerView with the whole list.
 */
package hu.obratix.android.view.pager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.util.ViewUtil;
import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.base.R;
import hu.obratix.institution.vo.InstitutionListItemVO;
import hu.obratix.modules.institution.db.InstitutionPrefs;
import hu.obratix.modules.institution.rest.InstitutionServiceOperations;
import hu.obratix.modules.poi.client.PlaceOnMapView;
import hu.obratix.modules.poi.client.PoiDetailView;
import hu.obratix.poi.vo.PoiVO;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class PagerAdapterToInstitutionView extends ObratixPagerAdapter<InstitutionListItemVO> {
   /**
    * Request code passed to startActivityForResult when the full-screen pager is opened.
    */
   public static int POSITION_REQUEST = 0;

   /**
    * Persists the selected page position, keyed by parentId in storePosition and getPosition.
    */
   private InstitutionPrefs prefs = new InstitutionPrefs();

   @Override
   public void init(PagerFragment pager, Long parentId, List<Long> categories,
         long[] idList, List<InstitutionListItemVO> loadedList) {
      // parentId is the key for the stored position, so it is set before getPosition is read
      // further down.
      this.parentId = parentId;
      super.init(pager);

      // With a preloaded list the adapter is ready at once, and buffering starts at the stored
      // position rather than at the pager's current item.
      if (loadedList != null) {
         setElemAndIdList(loadedList, idList);
         setLoadingData(false);
         notifyDataSetChanged();
         loadBufferIfNeeded(getPosition());
      } else {
         // The pager stays empty until the id request answers; the loading flag is only cleared in
         // that callback.
         setElemAndIdList(new ArrayList<InstitutionListItemVO>(), null);
         InstitutionServiceOperations oper = new InstitutionServiceOperations(activity);
         oper.getInstitutionIdsWithCategories(categories,
               new DefaultCallback<List<Long>>() {
                  @Override
                  public void receiveResult(Bundle resultData, List<Long> resp) {
                     // Only ids are known at this point; the elements themselves arrive later
                     // through loadByIds for the positions being buffered.
                     setIdListOnly(resp.toArray(new Long[resp.size()]));
                     setLoadingData(false);
                     notifyDataSetChanged();
                     loadBufferIfNeeded(pager.getPager().getCurrentItem());
                  }
               }
         );
      }
   }

   @Override
   protected void loadByIds(ArrayList<Long> ids, final List<Integer> positions) {
      InstitutionServiceOperations oper = new InstitutionServiceOperations(activity);
      oper.getInstitutionWithIds(ids, new DefaultCallback<List<InstitutionListItemVO>>() {
         @Override
         public void receiveResult(Bundle resultData, List<InstitutionListItemVO> resp) {
            fillElemBuffer(resp, positions);
         }
      });
   }

   @Override
   protected void storePosition(int pos) {
      prefs.setPosition(activity, parentId, pos);
   }

   @Override
   public int getPosition() {
      return prefs.getPosition(activity, parentId);
   }

   @Override
   public Object instantiateItem(View collection, int position) {
      LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      InstitutionListItemVO item = getItem(position);
      final View poiDetailsLayout;

      if (!pager.fullMode) {
         poiDetailsLayout = inflater.inflate(R.layout.poi_gallery_item, null);
         tap(pager, poiDetailsLayout, position);
      } else {
         poiDetailsLayout = setPoiDetailsItems(inflater, item);
      }

      final TextView textAddress = (TextView) poiDetailsLayout.findViewById(R.id.textAddress);
      TextView textName = (TextView) poiDetailsLayout.findViewById(R.id.textName);
      TextView textEmail = (TextView) poiDetailsLayout.findViewById(R.id.textEmail);
      TextView textPhone = (TextView) poiDetailsLayout.findViewById(R.id.textPhone);
      LinearLayout layoutEmail = (LinearLayout) poiDetailsLayout.findViewById(R.id.layoutEmail);
      LinearLayout layoutPhone = (LinearLayout) poiDetailsLayout.findViewById(R.id.layoutPhone);

      String tmp;
      String number;
      if (item != null) {
         poiDetailsLayout.setTag(item);
         textName.setText(item.getName());
         tmp = getEmailNumber(item.getPoi());
         // The email row is hidden when there is no address; getEmailNumber turns null into "".
         if (tmp != null && !tmp.equals("")) {
            textEmail.setText(tmp);
            layoutEmail.setVisibility(View.VISIBLE);
         } else {
            layoutEmail.setVisibility(View.GONE);
         }
         number = getPhoneNumber(item.getPoi());
         // The test runs on the cleaned number, so a phone value made only of spaces and hyphens
         // (for example " - ") becomes "" and hides the row.
         layoutPhone.setVisibility("".equals(number) ? View.GONE : View.VISIBLE);
         textPhone.setText(number);
         textAddress.setText(item.getAddress());

         ((ViewPager) collection).addView(poiDetailsLayout, 0);
      }

      return poiDetailsLayout;
   }

   /**
    * Opening hours are always hidden here. Click listeners, the website row and the description
    * are only set up when both the institution and its POI exist; otherwise the inflated layout
    * keeps its defaults.
    */
   private View setPoiDetailsItems(LayoutInflater inflater, final InstitutionListItemVO inst) {
      final View poiDetailsLayout = inflater.inflate(R.layout.poi_details_fragment, null);

      final LinearLayout layoutInformation = (LinearLayout) poiDetailsLayout.findViewById(R.id.layoutInfromation);
      WebView information = (WebView) poiDetailsLayout.findViewById(R.id.textInformation);
      LinearLayout layoutOpening = (LinearLayout) poiDetailsLayout.findViewById(R.id.layoutOpening);
      layoutOpening.setVisibility(View.GONE);
      TextView textMoreInfoForPager = (TextView) poiDetailsLayout.findViewById(R.id.textMoreInfoForPager);
      LinearLayout layoutWebsite = (LinearLayout) poiDetailsLayout.findViewById(R.id.layoutWebsite);
      final TextView website = (TextView) poiDetailsLayout.findViewById(R.id.textWebsite);
      LinearLayout layoutEmail = (LinearLayout) poiDetailsLayout.findViewById(R.id.layoutEmail);
      LinearLayout layoutPhone = (LinearLayout) poiDetailsLayout.findViewById(R.id.layoutPhone);

      if (inst != null && inst.getPoi() != null) {
         PoiVO poi = inst.getPoi();
         // Kept final so the email click listener can capture the address.
         final String tmp = getEmailNumber(poi);
         layoutEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               final Intent emailIntent =
                     new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", tmp, null));
               activity.startActivity(Intent.createChooser(emailIntent, "Send email..."));
            }
         });

         textMoreInfoForPager.setVisibility(View.VISIBLE);
         textMoreInfoForPager.setText(R.string.pager_inst_see_on_details);
         textMoreInfoForPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent = new Intent(activity, PoiDetailView.class);
               // PoiDetailView receives the institution id under this extra key.
               intent.putExtra("ListAndFilterFragment_id", inst.getId());
               activity.startActivity(intent);
            }
         });

         // The cleaned number goes into the tel: URI, for example "+36 1 234-5678" becomes
         // "tel:+3612345678".
         final String number = getPhoneNumber(poi);
         layoutPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Intent intent = new Intent(Intent.ACTION_DIAL,
                     Uri.parse("tel:" + number));
               pager.startActivity(intent);
            }
         });

         final String websiteUrl = poi.getWebsite();
         if (poi.getWebsite() != null && !poi.getWebsite().equals("")) {
            website.setText(websiteUrl);
            layoutWebsite.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(websiteUrl));
                  activity.startActivity(i);
               }
            });
            layoutWebsite.setVisibility(View.VISIBLE);
         } else {
            layoutWebsite.setVisibility(View.GONE);
         }

         // A non-empty description is rendered as coloured HTML in the WebView; otherwise the
         // whole information block is hidden.
         if (poi.getDescription() != null && !poi.getDescription().equals("")) {
            layoutInformation.setVisibility(View.VISIBLE);
            int colorText = poiDetailsLayout.getResources().getColor(R.color.details_value);
            try {
               // URLEncoder turns spaces into '+', so they are turned back into spaces. A literal
               // '+' in the text was already encoded as %2B, so it is unaffected: "a b+c" becomes
               // "a+b%2Bc" and then "a b%2Bc".
               information.loadData(
                     URLEncoder.encode(ViewUtil.getWebViewTextWithColors(colorText, poi.getDescription()), "utf-8").replaceAll("\\+", " "),
                     "text/html; charset=utf-8",
                     "utf-8"
               );
               // Transparent background, so the layout's own background shows behind the text.
               information.setBackgroundColor(0x00000000);
            } catch (UnsupportedEncodingException e) {
               e.printStackTrace();
            }
         } else {
            layoutInformation.setVisibility(View.GONE);
         }
      }

      return poiDetailsLayout;
   }

   /**
    * details must be non-null, since getPhone is called on it directly. A null phone gives "", and
    * all spaces and hyphens are removed.
    */
   private String getPhoneNumber(PoiVO details) {
      String n = details.getPhone();

      n = n == null ? "" : n;

      n = n.replace(" ", "").replace("-", "");

      return n;
   }

   /**
    * Returns the email unchanged, or "" when it is null.
    */
   private String getEmailNumber(PoiVO details) {
      String n = details.getEmail();

      n = n == null ? "" : n;

      return n;
   }

   @Override
   public void onFragmentEvent(BaseFragment.FragmentEvent fe, int getselectedPosition) {
      final InstitutionListItemVO item = getItem(getselectedPosition);
      PoiVO details = item == null ? null : item.getPoi();

      if (fe == BaseFragment.FragmentEvent.goto_email) {
         final Intent emailIntent =
               new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getEmailNumber(details), null));
         activity.startActivity(Intent.createChooser(emailIntent, "Send email..."));
      } else if (fe == BaseFragment.FragmentEvent.goto_call) {
         Intent intent = new Intent(Intent.ACTION_DIAL,
               Uri.parse("tel:" + getPhoneNumber(details)));
         activity.startActivity(intent);
      } else if (fe == BaseFragment.FragmentEvent.action_map && item != null) {
         Intent intent = new Intent(activity, PlaceOnMapView.class);
         intent.putExtra("ACTIVITY_DATA", item);
         activity.startActivity(intent);
      } else if (fe == BaseFragment.FragmentEvent.element_details) {
         Intent intent = new Intent(activity, FullPagerView.class);
         // The position is saved before launching, so the full-screen pager can read it back
         // through getPosition and open on the same item.
         storePosition(getselectedPosition);
         intent.putExtra("PagerFragment_full_screen_mode", true);
         // The cast requires the runtime list to be Serializable for the intent extra.
         intent.putExtra("PagerFragment_element_list", (Serializable) elemList);
         intent.putExtra("PagerFragment_id_list", idList);
         intent.putExtra("ItemsListView_FILTER_PARENT_ID", parentId);

         pager.startActivityForResult(intent, POSITION_REQUEST);
      } else if (fe == BaseFragment.FragmentEvent.goto_navigate && item != null) {
         Intent intent = new Intent(activity, PlaceOnMapView.class);
         intent.putExtra("ACTIVITY_DATA", item);
         activity.startActivity(intent);
      }
   }

   @Override
   public List<BaseFragment.FragmentEvent> getSupportedActionTypes(int selectedPosition) {
      InstitutionListItemVO item = getItem(selectedPosition);

      ArrayList<BaseFragment.FragmentEvent> list = new ArrayList<BaseFragment.FragmentEvent>();

      if (item != null) {
         PoiVO details = item.getPoi();

         if (details.getEmail() != null && !details.getEmail().equals("")) {
            list.add(BaseFragment.FragmentEvent.goto_email);
         }

         if (details.getPhone() != null && !details.getPhone().equals("")) {
            list.add(BaseFragment.FragmentEvent.goto_call);
         }
      }

      list.add(BaseFragment.FragmentEvent.action_map);
      list.add(BaseFragment.FragmentEvent.goto_navigate);
      list.add(BaseFragment.FragmentEvent.action_search);

      return list;
   }
}
