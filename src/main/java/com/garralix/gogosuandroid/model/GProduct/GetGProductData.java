package com.garralix.gogosuandroid.model.GProduct;

public class GetGProductData {
    private int id;
    private String name;
    private String thumbnail;
    private double price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public double getPrice() {
        return price;
    }
}
