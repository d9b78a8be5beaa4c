package hu.obratix.nfl.modules.team.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import hu.obratix.core.intf.HasPhoto;
import hu.obratix.core.intf.IsomBean;
import hu.obratix.core.intf.ListItem;

/**
 * A team of the league, shipped in the asset database. The user's favourites are UserTeam rows.
 * Teams sort by name, the order of the skin images.
 */
@DatabaseTable(tableName = "Team")
public class Team implements IsomBean<Long>, ListItem, HasPhoto, Comparable<Team> {

	private static final long serialVersionUID = 1L;

	@DatabaseField(id = true)
	private Long id;
	@DatabaseField(canBeNull = false)
	private String name;
	@DatabaseField
	private String description;
	/**
	 * Document id of the team's logo.
	 */
	@DatabaseField
	private Long photo;

	@Override
	public Long getId() {
		return id;
	}
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	@Override
	public String getName() {
		return name;
	}
	public String getDescription() {
		return description;
	}
	@Override
	public Long getPhoto() {
		return photo;
	}

	@Override
	public int compareTo(Team another) {
		return name.compareTo(another.name);
	}
}
