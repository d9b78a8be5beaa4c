/*
 * Menu contract. CitizencardMenuUtil overrides two of its methods by signature: init, which takes
 * an ILocalDb, and listSubmenus, which returns a parent's child nodes. The other methods look up a
 * Category by module name or search the menu.
 */
package hu.obratix.modules.menu.client;

import hu.obratix.localdb.ILocalDb;
import hu.obratix.menu.vo.MenuNodeVO;
import hu.obratix.modules.base.db.Category;

import java.util.List;

public interface IMenuUtil {

	void init(ILocalDb db);

	List<MenuNodeVO> listSubmenus(Long menuId);

	Category getCatId(String modul);

	Category getCatIdUseParent(String modul, String parentCat);
	
	List<MenuNodeVO> searchMenu(String search, String searchFunction);

}
