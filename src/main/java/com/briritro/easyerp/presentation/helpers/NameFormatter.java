/*
 * Turns model fields into display strings for list rows and detail screens: joined names and
 * addresses, amounts with a currency, history-entry wording and server image addresses. Every
 * method is static and treats null or empty text as absent, returning "" or a fallback instead of
 * null. The one exception is resolveUrl, which hands back an empty or null path unchanged. The
 * history methods read the same NoteItem fields in the same order of precedence: a change entry
 * wins over a task, and a task wins over a plain note.
 */
package com.briritro.easyerp.presentation.helpers;

import android.text.TextUtils;

import com.briritro.easyerp.data.model.crm.leads.detail.Address;

import java.text.NumberFormat;

/** Builds display text: full names, addresses, amounts with their currency, fallbacks. */
public final class NameFormatter {

    private NameFormatter() {
    }

    /** "first last", leaving out an empty part. */
    public static String getFullName(String first, String last) {
        // Example: (null, "Lee") gives "Lee", ("Ann", "") gives "Ann", and (null, null) gives ""
        // rather than null.
        if (TextUtils.isEmpty(first)) {
            return last == null ? "" : last;
        }
        return TextUtils.isEmpty(last) ? first : first + " " + last;
    }

    /** The non-empty parts of an address, comma-separated; "" for none. */
    public static String formatAddress(Address address) {
        if (address == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        // Parts keep this fixed order. For street "1 Main", city null and country "UK" the loop
        // yields "1 Main, UK", because the separator is added only once text already holds a part.
        for (String part : new String[]{address.street, address.city, address.state, address.zip, address.country}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() == 0 ? "" : ", ").append(part);
            }
        }
        return text.toString();
    }

    /** An amount in a format, followed by its currency symbol when there is one. */
    public static String formatPrice(NumberFormat format, double amount, String currency) {
        // Grouping, decimals and rounding all come from the given format, which the caller owns;
        // NumberFormat instances are not thread-safe.
        String value = format.format(amount);
        return TextUtils.isEmpty(currency) ? value : value + " " + currency;
    }

    public static String valueOrDefault(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    /** What a history entry tells of: a changed field, a task, or a note. */
    public static String formatAction(com.briritro.easyerp.data.model.crm.leads.detail.NoteItem note) {
        // A history record takes precedence even when task is also set.
        if (note.history != null) {
            return "changed " + formatName(note.history.changedField);
        }
        return note.task != null ? "created a task" : "added a note";
    }

    /** The text of a history entry: the note, or a change's new value. */
    public static String formatMessage(com.briritro.easyerp.data.model.crm.leads.detail.NoteItem note) {
        if (note.history != null) {
            return formatName(note.history.newValue);
        }
        return formatName(note.task != null ? note.task : note.note);
    }

    /** The text, or "" for none. */
    public static String formatName(String name) {
        return name == null ? "" : name;
    }

    /** An image path as the server gives it (e.g. "images/p1.png"), as an address on the server. */
    public static String resolveUrl(String path) {
        // The "http" prefix test also matches "https", so absolute addresses pass through
        // untouched, and a null path comes back as null.
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        // A leading slash is dropped before appending to the base URL, so "/images/p1.png" and
        // "images/p1.png" give the same address.
        return com.briritro.easyerp.data.api.Rest.getInstance().getBaseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * Gives the same result as resolveUrl for every input.
     */
    public static String formatImageUrl(String path) {
        return resolveUrl(path);
    }
}
