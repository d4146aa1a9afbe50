/*
 * Represents one verse row: version, testament, book, chapter, verse number, text and a read
 * marker, plus display flags and note fields. VerseDao builds it with the eight-argument
 * constructor. No constructor or setter here assigns bookName, the flags or the note fields, so
 * they stay null or false. equals and hashCode cover every field, so two objects for the same
 * verse differ once any flag or note differs.
 */
package com.daldelin.n;

import java.io.Serializable;

public class Verse implements Serializable{


    private int id;
    private String version;
    private int testament;
    private int bookNumber;
    private String bookName;
    private int chapterNumber;
    private int verseNumber;
    private String text;
    /**
     * Filled from the lido column and kept as the string the table returns, not as a boolean.
     */
    private String read;
    private boolean hasFavorite;
    private boolean hasNote;
    private boolean actionsLayout;
    private boolean noteLayout;
    private String noteText, noteTitle, noteDate;

    public Verse() {}

    public int getBookNumber() {
        return bookNumber;
    }


    public int getChapterNumber() {
        return chapterNumber;
    }

    public String getText() {
        return text;
    }


    public int getVerseNumber() {
        return verseNumber;
    }

    /**
     * Compares all sixteen fields: primitives with != and strings with a null-safe equals, where
     * two nulls count as equal. Matching book, chapter and verse alone is not enough, because any
     * differing flag or note text makes the result false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses an exact class check rather than instanceof, so an instance of a subclass is never
        // equal to a plain Verse.
        if (o == null || Verse.class != o.getClass()) return false;

        Verse verse = (Verse) o;

        if (id != verse.id) return false;
        if (testament != verse.testament) return false;
        if (bookNumber != verse.bookNumber) return false;
        if (chapterNumber != verse.chapterNumber) return false;
        if (verseNumber != verse.verseNumber) return false;
        if (hasFavorite != verse.hasFavorite) return false;
        if (hasNote != verse.hasNote) return false;
        if (actionsLayout != verse.actionsLayout) return false;
        if (noteLayout != verse.noteLayout) return false;
        if (version != null ? !version.equals(verse.version) : verse.version != null) return false;
        if (bookName != null ? !bookName.equals(verse.bookName) : verse.bookName != null)
            return false;
        if (text != null ? !text.equals(verse.text) : verse.text != null) return false;
        if (read != null ? !read.equals(verse.read) : verse.read != null) return false;
        if (noteText != null ? !noteText.equals(verse.noteText) : verse.noteText != null)
            return false;
        if (noteTitle != null ? !noteTitle.equals(verse.noteTitle) : verse.noteTitle != null)
            return false;
        return noteDate != null ? noteDate.equals(verse.noteDate) : verse.noteDate == null;
    }

    /**
     * Folds the same sixteen fields as equals using the 31-multiplier pattern, with null strings
     * and false flags adding 0, so equal verses always hash alike. Example: id 1 with every other
     * field zero, null or false gives 1, then 31, then 961, and so on, one factor of 31 per
     * remaining field. It ends at 31 to the 15th power, wrapped to 32 bits.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (version != null ? version.hashCode() : 0);
        result = 31 * result + testament;
        result = 31 * result + bookNumber;
        result = 31 * result + (bookName != null ? bookName.hashCode() : 0);
        result = 31 * result + chapterNumber;
        result = 31 * result + verseNumber;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (read != null ? read.hashCode() : 0);
        result = 31 * result + (hasFavorite ? 1 : 0);
        result = 31 * result + (hasNote ? 1 : 0);
        result = 31 * result + (actionsLayout ? 1 : 0);
        result = 31 * result + (noteLayout ? 1 : 0);
        result = 31 * result + (noteText != null ? noteText.hashCode() : 0);
        result = 31 * result + (noteTitle != null ? noteTitle.hashCode() : 0);
        result = 31 * result + (noteDate != null ? noteDate.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Verso{" +
                "id=" + id +
                ", version='" + version + '\'' +
                ", testament=" + testament +
                ", book=" + bookNumber +
                ", nomeLivro='" + bookName + '\'' +
                ", chapter=" + chapterNumber +
                ", verse=" + verseNumber +
                ", text='" + text + '\'' +
                ", lido='" + read + '\'' +
                ", possuiFavorito=" + hasFavorite +
                ", possuiAnotacao=" + hasNote +
                ", layout_acoes=" + actionsLayout +
                ", layout_anotacao=" + noteLayout +
                ", textoAnotacao='" + noteText + '\'' +
                ", tituloAnotacao='" + noteTitle + '\'' +
                ", dataAnotacao='" + noteDate + '\'' +
                '}';
    }

    /**
     * Sets the eight columns that VerseDao reads. bookName, the four flags and the three note
     * strings keep their defaults of null or false.
     */
    public Verse(int id, String version, int testament, int bookNumber, int chapterNumber, int verseNumber, String text, String read) {
        this.id = id;
        this.version = version;
        this.testament = testament;
        this.bookNumber = bookNumber;
        this.chapterNumber = chapterNumber;
        this.verseNumber = verseNumber;
        this.text = text;
        this.read = read;
    }
}
