package com.mivafen.jiazheng.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One picture folder for the image picker: its name, cover picture and pictures.
 */
public class ImageFolderEntity {

    public String name;
    public String albumPath;
    public List<ImageEntity> images = new ArrayList<>();

    public String getName() {
        return name;
    }

    public String getAlbumPath() {
        return albumPath;
    }

    public List<ImageEntity> getImages() {
        return images;
    }
}
