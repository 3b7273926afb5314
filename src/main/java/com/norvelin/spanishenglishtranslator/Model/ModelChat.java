package com.norvelin.spanishenglishtranslator.Model;

/**
 * One chat bubble: the spoken text, its translation and the side it is shown on ("left" or
 * "right").
 */
public class ModelChat {

    private int id;
    private String keyWord;
    private String result;
    private String side;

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

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }
}
