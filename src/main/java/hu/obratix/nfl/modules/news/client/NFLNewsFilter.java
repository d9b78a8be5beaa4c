package hu.obratix.nfl.modules.news.client;

import hu.obratix.android.view.list.AsyncFilter;

/**
 * Filter of the NFL news list, read from the server in windows of rows: startRow to endRow of
 * totalRow are loaded, reading is true while a request runs. Category (id) or categoryCode picks
 * the team, blog or favourite news.
 */
public class NFLNewsFilter implements AsyncFilter {
    private static final long serialVersionUID = 1L;

    private String title;
    private Long category;
    private String categoryCode;
    private int startRow;
    private int endRow;
    private int totalRow;
    private boolean reading;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(final String title) {
        this.title = title;
    }

    public Long getCategory() {
        return category;
    }

    public void setCategory(final Long category) {
        this.category = category;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(final String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public int getStartRow() {
        return startRow;
    }

    public void setStartRow(final int startRow) {
        this.startRow = startRow;
    }

    public int getEndRow() {
        return endRow;
    }

    public void setEndRow(final int endRow) {
        this.endRow = endRow;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(final int totalRow) {
        this.totalRow = totalRow;
    }

    public boolean isReading() {
        return reading;
    }

    public void setReading(final boolean reading) {
        this.reading = reading;
    }
}
