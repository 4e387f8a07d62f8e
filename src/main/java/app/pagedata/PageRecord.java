/*
 * Holds a page count and a title, which toDto copies into fields a and b of a new f_2.
 */
package app.pagedata;

import app.billing4.f_2;

public final class PageRecord {
    public int pageCount;
    public String title;

    public f_2 toDto() {
        f_2 dto = new f_2(0);
        dto.a = this.pageCount;
        dto.b = this.title;
        return dto;
    }
}
