/*
 * Holds one row of the selected-subjects table as strings: chapter, verse, book and subject name.
 * SelectedSubjectDao builds instances through the five-argument constructor, passing the columns
 * in the order its queries select them.
 */
package com.daldelin.n;

public class SelectedSubject {
    //ID, CAP, VERS, LIVRO, ASSUNTO
    private String chapter;
    private String verse;
    private String book;
    private String subject;

    public SelectedSubject(){}

    public String getSubject() {
        return subject;
    }

    public String getChapter() {
        return chapter;
    }

    public String getBook() {
        return book;
    }

    public String getVerse() {
        return verse;
    }

    public SelectedSubject(int id, String chapter, String verse, String book, String subject) {

        this.chapter = chapter;
        this.verse = verse;
        this.book = book;
        this.subject = subject;
    }
}
