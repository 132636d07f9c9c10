/*
 * A plain holder of one quiz question, set in a single constructor call; answer is compared as a
 * letter with the option labels.
 */
package reader.ydyqv.book.entity;

/**
 * A quiz question: its picture, its text, the options A to D and the letter of the right one.
 */
public class QueEntity {
    public int id;
    public String image;
    public String question;
    public String a;
    public String b;
    public String c;
    public String d;
    public String answer;

    public QueEntity(int id, String image, String question, String a, String b, String c, String d, String answer) {
        this.id = id;
        this.image = image;
        this.question = question;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.answer = answer;
    }
}
