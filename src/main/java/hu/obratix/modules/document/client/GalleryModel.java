/*
 * Gallery screen state: the album being shown, the image file paths delivered by GalleryPresenter,
 * and the index of the selected image.
 */
package hu.obratix.modules.document.client;

import hu.obratix.android.view.BaseModel;
import hu.obratix.poi.vo.AlbumVO;

public class GalleryModel extends BaseModel {

    private static final long serialVersionUID = -8428756098522330981L;

    private AlbumVO album;

    /**
     * Null until the image request answers.
     */
    private String[] files;

    /**
     * Index into files, starting at the first image.
     */
    private int selectedImage = 0;

    public AlbumVO getAlbum() {
        return album;
    }

    public void setAlbum(final AlbumVO album) {
        this.album = album;
    }

    public String[] getFiles() {
        return files;
    }

    public void setFiles(final String[] files) {
        this.files = files;

    }

    public int getSelectedImage() {
        return selectedImage;
    }

    public void setSelectedImage(final int selectedImage) {
        this.selectedImage = selectedImage;
    }


}
