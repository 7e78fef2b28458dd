/*
 * Data holder for one note as stored in the database, with a no-argument constructor and getter
 * and setter pairs so the database client can fill it from a snapshot. Property names follow the
 * accessor names, so the priority is read and written as "notepriority", the key NotesActivity
 * orders by.
 */
package com.ralraren.cbseclass2;

public class NotesModel {
/**
 * secure is a string; PdfShowActivity treats only "yes" as a secure note.
 */
private String notechildId,noteName,pdfUrl,secure;
private int notePriority;
public NotesModel(){}

    public NotesModel(String notechildId, String noteName, String pdfUrl,String secure,int notePriority){
        this.noteName = noteName;
        this.pdfUrl = pdfUrl;
        this.notePriority = notePriority;
        this.notechildId = notechildId;
        this.secure = secure;

    }

    public String getNoteName() {
        return noteName;
    }

    public String getNotechildId() {
        return notechildId;
    }

    public int getNotepriority() {
        return notePriority;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getSecure() {
        return secure;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public void setNotechildId(String notechildId) {
        this.notechildId = notechildId;
    }

    public void setNotepriority(int notePriority) {
        this.notePriority = notePriority;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setSecure(String secure) {
        this.secure = secure;
    }

    @Override
    public String toString() {
        return "NotesModel{" +
                "notechildId='" + notechildId + '\'' +
                ", noteName='" + noteName + '\'' +
                ", pdfUrl='" + pdfUrl + '\'' +
                ", secure='" + secure + '\'' +
                ", notePriority=" + notePriority +
                '}';
    }
}
