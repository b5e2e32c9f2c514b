/*
 * Mutable pair of a word and its meaning, filled through setters after the empty constructor; both
 * stay null until set.
 */
package info.dalmedor.navvp.WordModel;

public class WordModel {

    private String word;
    private String meaning;

    public WordModel() {
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }
}
