package torvania;

import clojure.lang.IMapEntry;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Sequential;
import java.util.Set;
import java.util.function.Function;

/**
 * (html5 & forms): an HTML5 page of forms. A form is a string (escaped), nil, a vector
 * [:tag {attrs}? & children], or a sequence of forms; anything else is printed with str.
 */
public final class rest$html5 extends RestFn {
    /**
     * These tags are closed with "/>" and never render children.
     */
    static final Set<String> VOID = Set.of("meta", "link", "br", "hr", "input", "img");

    public int getRequiredArity() {
        return 0;
    }

    /**
     * forms is the rest-args seq, rendered as one sequence of forms.
     */
    protected Object doInvoke(Object forms) {
        StringBuilder out = new StringBuilder("<!DOCTYPE html>\n<html>");
        render(forms, out);
        return out.append("</html>\n").toString();
    }

    /** The usual page: a titled head with the stylesheet, then body forms under an h1 of the title. */
    public static String page(String title, Object... body) {
        return (String) new rest$html5().invoke(
                RT.vector(Keyword.intern("head"), RT.vector(Keyword.intern("meta"), RT.map(Keyword.intern("charset"), "utf-8")),
                        RT.vector(Keyword.intern("title"), title),
                        RT.vector(Keyword.intern("link"), RT.map(Keyword.intern("rel"), "stylesheet", Keyword.intern("href"), "/static/style.css"))),
                RT.vector(Keyword.intern("body"), RT.vector(Keyword.intern("h1"), title), RT.seq(body)));
    }

    /** A two-column table of map m: each key printed in a th, its value made by td in a td. */
    public static IPersistentVector table(Object m, Function<Object, Object> td) {
        IPersistentVector rows = RT.vector(Keyword.intern("table"));
        for (Object s = RT.seq(m); s != null; s = RT.next(s))
            rows = rows.cons(RT.vector(Keyword.intern("tr"), RT.vector(Keyword.intern("th"), RT.printString(RT.first(RT.first(s)))),
                    RT.vector(Keyword.intern("td"), td.apply(RT.second(RT.first(s))))));
        return rows;
    }

    static void render(Object form, StringBuilder out) {
        if (form == null) return;
        // Only a non-empty vector headed by a keyword is an element. Other vectors are Sequential
        // and render their items in turn.
        if (form instanceof IPersistentVector && RT.count(form) > 0 && RT.nth(form, 0) instanceof Keyword) {
            String tag = ((Keyword) RT.nth(form, 0)).getName();
            out.append('<').append(tag);
            ISeq children = RT.next(form);
            // A map is taken as attributes only as the first child; anywhere else it is printed as
            // text.
            if (children != null && children.first() instanceof IPersistentMap) {
                for (Object s = RT.seq(children.first()); s != null; s = RT.next(s)) {
                    IMapEntry a = (IMapEntry) RT.first(s);
                    // nil attributes are omitted. Attribute keys must be keywords.
                    if (a.val() != null)
                        out.append(' ').append(((Keyword) a.key()).getName()).append("=\"").append(escape(String.valueOf(a.val()))).append('"');
                }
                children = children.next();
            }
            if (VOID.contains(tag)) {
                out.append("/>");
                return;
            }
            out.append('>');
            render(children, out);
            out.append("</").append(tag).append('>');
        } else if (form instanceof Sequential || form instanceof ISeq) {
            for (Object s = RT.seq(form); s != null; s = RT.next(s)) render(RT.first(s), out);
        } else {
            // Strings are escaped as they are; other values are printed first, so strings inside
            // collections show quoted.
            out.append(escape(form instanceof String ? (String) form : RT.printString(form)));
        }
    }

    static String escape(String s) {
        // & is replaced first, so the entities the later replacements add are not escaped twice.
        // Attributes are always double-quoted, so a single quote needs no escape.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
