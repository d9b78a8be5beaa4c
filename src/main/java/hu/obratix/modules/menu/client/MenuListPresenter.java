/*
 * Loads menu nodes into the list model from local data through IMenuUtil. There are two modes,
 * chosen by the filter's URL: a flat search result sorted by name, or the children of the filter's
 * parent node in their returned order. getCategories also walks the menu tree breadth-first to
 * gather every category id below a node.
 */
package hu.obratix.modules.menu.client;

import com.google.inject.Inject;

import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.android.view.list.ListAndFilterPresenter;
import hu.obratix.menu.vo.MenuNodeVO;

import java.sql.SQLException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MenuListPresenter extends ListAndFilterPresenter<MenuNodeVO, MenuFilter, Void> {


	@Inject
	private IMenuUtil menuUtil;


    @Override
    public void initAfterAssign() {
    	// The util is bound to the inherited local database; this must run before any read or
    	// category walk.
    	menuUtil.init(localDb);
    }

    @Override
    public void readSyncDataIntoModel() throws SQLException {

        // A non-null URL means search mode, which loads all matching menus flat; otherwise only
        // the direct children of the parent id are loaded.
        if (model.getFilter().getUrl() != null) {
            ((ListAndFilterModel<MenuNodeVO, MenuFilter>) model).setItems(menuUtil.searchMenu(null, null));
        } else {
            ((ListAndFilterModel<MenuNodeVO, MenuFilter>) model).setItems(menuUtil.listSubmenus(model.getFilter().getParentMenuId()));
        }

    }

    @Override
    protected void sortElements(List<MenuNodeVO> list) {
        // ha keresés miatt ömlesztve kapjuk meg a menüket, akkor növekvő sorrendben jelenítjük meg őket
        if (model.getFilter().getUrl() != null) {
            // Sorts by name with a locale-aware Collator only in search mode; submenu lists keep
            // the order listSubmenus returns.
            Collections.sort(list, new Comparator<MenuNodeVO>() {

                @Override
                public int compare(MenuNodeVO p1, MenuNodeVO p2) {
                    return Collator.getInstance().compare(p1.getName(), p2.getName());
                }
            });
        }
    }

    /**
     * Legyűjti az aktuális menüponthoz tartozó kategória id-kat rekurzívan a
     * menüfa kiindulási pontjának tetszőleges csomópontjából.
     */
    public List<Long> getCategories(final long rootNode) {
		// Category ids found so far, with duplicates skipped and first-seen order kept.
		final List<Long> ret = new ArrayList<Long>();
        int i = 0;

		// Visited node ids, used both as the queue and as the seen set; i is the next queue
		// position.
		final List<Long> ids = new ArrayList<Long>();
        long nid = rootNode;

        while (true) {
			final List<MenuNodeVO> subMenu = menuUtil.listSubmenus(nid);
            for (MenuNodeVO menuNodeVO : subMenu) {
				final Long id = menuNodeVO.getId();
                if (!ids.contains(id)) {
                    ids.add(id);
                    if (menuNodeVO.getCategoryIds() != null && menuNodeVO.getCategoryIds().size() > 0) {
                        for (Long l : menuNodeVO.getCategoryIds()) {
                            if (!ret.contains(l)) {
                                ret.add(l);
                            }
                        }
                    }
                }
            }
            // Stops once every collected node has been expanded. E.g. root R has children A and B,
            // A has child C: ids grows to [A, B], then [A, B, C], then i reaches 3 and the loop
            // ends.
            if (ids.size() <= i) {
                break;
            }
            // Expands the next queued node; the seen check above ensures each node id is queued at
            // most once.
            nid = ids.get(i++);
        }
        return ret;
    }
    
    /**
     * Gives callers direct access to the util this presenter initialised.
     */
    public IMenuUtil getMenuUtil(){
    	return menuUtil;
    }

}
