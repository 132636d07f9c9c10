/*
 * A LitePal-mapped book row, with its public fields stored as columns.
 */
package reader.ydyqv.book.entity;

import org.litepal.LitePalSupport;

/**
 * A book on the shelf: type 1 is an imported file at path, type 2 a book written in the app, whose
 * text is kept in content.
 */
public class BookModel extends LitePalSupport {
    /**
     * Filled by LitePal on save; this is the value passed around as the id extra.
     */
    public long id;
    public String name;
    public String path;
    public String imgPath;
    public int type;
    public String part;
    public String describe;
    public long parentId;
    public String content;
}
