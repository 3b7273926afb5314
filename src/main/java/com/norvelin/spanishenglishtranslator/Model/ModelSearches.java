/*
 * Plain holder for one favourites row, filled by HelperCountryTable.getAllFav and read by
 * AdapterFavList.
 */
package com.norvelin.spanishenglishtranslator.Model;

/**
 * A saved favourite: the input and its translation, as stored.
 */
public class ModelSearches {

    /**
     * Row id from the table; it stays 0 on a model that has not been read back.
     */
    private int id;
    private String keyWord;
    private String result;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
