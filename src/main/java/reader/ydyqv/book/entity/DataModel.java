/*
 * Serializable so a whole instance can travel as an Intent extra.
 */
package reader.ydyqv.book.entity;

import java.io.Serializable;

/**
 * An article; content is the address of its page.
 */
public class DataModel implements Serializable {
    public String content;
}
