/*
 * Narrows a user's institution preferences to the favourites and turns each one into a list item
 * by looking its institution up in the local database.
 */
package hu.obratix.modules.institution.client;

import com.j256.ormlite.dao.Dao;

import hu.obratix.android.view.list.DbFilter;
import hu.obratix.base.enumeration.ItemVisibility;
import hu.obratix.institution.vo.InstitutionListItemVO;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.institution.db.InstitutionAndroidHelper;
import hu.obratix.modules.institution.db.InstitutionUserPref;

import java.sql.SQLException;
import java.util.List;

public class AddressListFilter extends DbFilter<InstitutionListItemVO, InstitutionUserPref> {
	private static final long serialVersionUID = 1L;

	public AddressListFilter(String title) {
		super(InstitutionUserPref.class, InstitutionListItemVO.class, title);
	}

	@Override
	protected InstitutionListItemVO convertTo(InstitutionUserPref d, ILocalDb localDb) {
		// A preference with no institution id, or one whose lookup throws SQLException, yields
		// null instead of an item.
		InstitutionListItemVO inst = null;
			try {
				Long id = d.getInstitution();
				if (id != null)
					inst = InstitutionAndroidHelper.getInstitutionVO(localDb, id);
			} catch (SQLException e) {
				e.printStackTrace();
				inst = null;
			}
		return inst;
	}

	@Override
	public List<InstitutionUserPref> filter(Dao<InstitutionUserPref, Long> dao) throws SQLException {
		// Matches the visibility column, so only rows equal to ItemVisibility.FAVORITE are
		// returned.
		return dao.queryForEq("visibility", ItemVisibility.FAVORITE);
	}

}
