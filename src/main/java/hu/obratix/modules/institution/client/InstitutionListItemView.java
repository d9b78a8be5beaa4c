/*
 * Draws a list row's decorations behind its child views: category logos aligned from the right
 * edge, an open, closed or unknown status icon, and a faint favourite overlay. init(item, ...)
 * supplies the item and the two maps shared with the list fragment, and must be called before the
 * first draw. onSizeChanged supplies the width used to place the logos.
 */
package hu.obratix.modules.institution.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import hu.obratix.android.util.CommonAndroidMethods;
import hu.obratix.base.R;
import hu.obratix.core.enumeration.ImageSize;
import hu.obratix.institution.vo.InstitutionListItemVO;
import hu.obratix.modules.card.db.CardTemplate;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InstitutionListItemView extends LinearLayout {

    private InstitutionListItemVO item;
    private boolean diaplayFavorite;

    private Paint paint;
    private Paint fav_paint;
    private Paint open_paint;
    private int width;
    private int height;
    /**
     * Screen density, used to convert the unit constants in draw into pixels.
     */
    private float density;

    private Bitmap open_bitmap, open_unknown_bitmap, closed_bitmap;
    private Bitmap fav_bitmap;

    private HashMap<Long, CardTemplate> cardTemplateMap;
    private HashMap<Long, Bitmap> bitmapMap;

    public InstitutionListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public InstitutionListItemView(Context context) {
        super(context);

        init();
    }

    private void init() {
// density to pixel
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        density = metrics.density;

        setBackgroundColor(0);
        paint = new Paint();

        fav_paint = new Paint();
        // The favourite overlay is drawn faint at alpha 70 and the status icons at 150, out of
        // 255.
        fav_paint.setAlpha(70);

        open_paint = new Paint();
        open_paint.setAlpha(150);

        fav_bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.big_favorite_bg);

        open_bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.open_ikon);
        open_unknown_bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.open_unknown_ikon);
        closed_bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.closed_ikon);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh){
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    /**
     * Returns the cached logo for a category, or decodes it from the template's logo file at
     * card-marker size and caches it. A category with no template or no logo gives null, which
     * draw skips.
     */
    private Bitmap getCardBitmap(Long id) {
        Bitmap bitmap = bitmapMap.get(id);
        if (bitmap == null) {
            CardTemplate ct = cardTemplateMap.get(id);
            if (ct != null && ct.getLogo() != null) {
                File imageFile = CommonAndroidMethods.getImageDocumentFile(getContext(), ImageSize.CARD_MARKER, ct.getLogo());
                bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                bitmapMap.put(id, bitmap);
            }
        }
        return bitmap;
    }


    @Override
    public void draw(Canvas canvas) {

        int offset;
        List<Long> categories = item.getCategories();
        ArrayList<Bitmap> list = new ArrayList<Bitmap>();

        for (Long catId : categories) {
            Bitmap bm = getCardBitmap(catId);
            if (bm != null) {
                list.add(bm);
            }
        }

        // Logos are laid out right to left in 22-unit steps. With two logos, offset starts at 77,
        // so the first lands at width minus 77 x density and the second at width minus 55 x
        // density. Each is scaled by density and drawn at the top.
        offset = 33 + 22 * list.size();

        for (Bitmap bm : list) {
            Matrix matrix = new Matrix();
            matrix.preScale(density, density);
            matrix.postTranslate((int) (width - offset * density), 0);
            canvas.drawBitmap(bm, matrix, paint);
            offset -= 22;
        }

        offset = 33 + 22 * list.size() + 33;

        // A null open state shows the unknown icon, so the three icons cover null, true and false.
        // Each is drawn at the left edge, 37 density units down.
        if (item.getIsOpen() == null) {
            canvas.drawBitmap(open_unknown_bitmap, 0, density * 37, open_paint);
        } else if (item.getIsOpen()) {
            canvas.drawBitmap(open_bitmap, 0, density * 37, open_paint);
        } else if (!item.getIsOpen()) {
            canvas.drawBitmap(closed_bitmap, 0, density * 37, open_paint);
        }

        // The favourite overlay needs display enabled and a POI whose favourite flag is non-null
        // and true.
        if (diaplayFavorite && item.getPoi() != null && item.getPoi().getIsFavourite() != null && item.getPoi().getIsFavourite()) {
            canvas.drawBitmap(fav_bitmap, (int) (30 *density), 0, fav_paint);
        }

        // The base draw runs last, so the row's child views paint over these bitmaps.
        super.draw(canvas);
    }

    public void init(InstitutionListItemVO item, boolean diaplayFavorite, HashMap<Long, CardTemplate> cardTemplateMap, HashMap<Long, Bitmap> bitmapMap) {
        this.item = item;
        this.diaplayFavorite = diaplayFavorite;
        this.cardTemplateMap = cardTemplateMap;
        this.bitmapMap = bitmapMap;
    }

}
