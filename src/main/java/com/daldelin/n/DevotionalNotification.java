/*
 * Carries one devotional entry: message, reflection and prayer text, plus the day and month it
 * belongs to. DevotionalDao fills it column by column through the setters. Callers read back the
 * three texts through getters, while day and month are printed only by toString.
 */
package com.daldelin.n;

public class DevotionalNotification {

    private String message;
    private String reflection;
    private String prayer;
    private String id;
    private int day;
    private int month;

    public String getMessage() {
        return message;
    }

    public String getPrayer() {
        return prayer;
    }

    public String getReflection() {
        return reflection;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setPrayer(String prayer) {
        this.prayer = prayer;
    }

    public void setReflection(String reflection) {
        this.reflection = reflection;
    }

    /**
     * Each label names the field printed beside it, for example dia is day, mes is month and
     * oracao is prayer.
     */
    @Override
    public String toString() {
        return "ActivityDevocionalNotificacao{" +
                "id='" + id + '\'' +
                ", dia=" + day +
                ", mes=" + month +
                ", mensagem='" + message + '\'' +
                ", reflexao='" + reflection + '\'' +
                ", oracao='" + prayer + '\'' +
                '}';
    }
}
