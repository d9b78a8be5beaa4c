package hu.obratix.menu.vo;

import hu.obratix.core.intf.ListItem;
import hu.obratix.menu.enumeration.DisplayFlag;
import hu.obratix.menu.enumeration.MenuNodeType;

import java.io.Serializable;
import java.util.List;

/**
 * One node of the menu tree that the menu util builds from resources. The URL names the screen
 * or function the node opens.
 */
public class MenuNodeVO implements Serializable, ListItem {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	private List<Long> categoryIds;
	private MenuNodeType childType;
	private MenuNodeType type;
	private Integer imageResId;
	private Long detailElemId;
	private String url;
	private boolean canWorkOffline;
	private SorterOptions sorterOptions;
	private List<DisplayFlag> flags;
	private String[] params;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Long> getCategoryIds() {
		return categoryIds;
	}

	public void setCategoryIds(List<Long> categoryIds) {
		this.categoryIds = categoryIds;
	}

	public MenuNodeType getChildType() {
		return childType;
	}

	public void setChildType(MenuNodeType childType) {
		this.childType = childType;
	}

	public void setType(MenuNodeType type) {
		this.type = type;
	}

	public Integer getImageResId() {
		return imageResId;
	}

	public void setImageResId(Integer imageResId) {
		this.imageResId = imageResId;
	}

	public Long getDetailElemId() {
		return detailElemId;
	}

	public void setDetailElemId(Long detailElemId) {
		this.detailElemId = detailElemId;
	}

	public boolean getCanWorkOffline() {
		return canWorkOffline;
	}

	public void setCanWorkOffline(boolean canWorkOffline) {
		this.canWorkOffline = canWorkOffline;
	}

	public SorterOptions getSorterOptions() {
		return sorterOptions;
	}

	public void setSorterOptions(SorterOptions sorterOptions) {
		this.sorterOptions = sorterOptions;
	}

	public List<DisplayFlag> getFlags() {
		return flags;
	}

	public void setFlags(List<DisplayFlag> flags) {
		this.flags = flags;
	}

	public String[] getParams() {
		return params;
	}

	public void setParams(String[] params) {
		this.params = params;
	}

	public String getURL() {
		return url;
	}

	public void setURL(String url) {
		this.url = url;
	}
}
