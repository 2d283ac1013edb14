/*
 * Plain data holder for one flashcard: a letter, a letter pair string and an array of words,
 * filled through the three-argument constructor or through the empty one and the setters.
 */
package com.galtevio.abckids.model;

public class Flashcard {

    private String letter;
    private String letterPair;
    private String[] words;

    public Flashcard() {

    }

    public Flashcard(String letter, String letterPair, String[] words) {
        this.letter = letter;
        this.letterPair = letterPair;
        this.words = words;
    }

    public String getLetter() {
        return letter;
    }

    /**
     * Indexes the array directly, so a position outside 0..length-1 throws, and so does a card
     * whose words were never set.
     */
    public String getWord(int position) {
        return words[position];
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setWords(String[] words) {
        this.words = words;
    }

    /**
     * Varargs form of setWords, so callers can pass the words one by one.
     */
    public void setWords2(String... words) {
        this.words = words;
    }

    public String getLetterPair() {
        return letterPair;
    }

    public void setLetterPair(String letterPair) {
        this.letterPair = letterPair;
    }

    public String[] getWords() {
        return words;
    }
}
