// The build's one Android step (JDK only, run by the pom in generate-sources):
//  1. unpacks each AAR: its classes into the class output, its res/ into a work folder, fixed so that
//     Debian's aapt v1 (API 29 framework) accepts it;
//  2. copies the app's sources, less the pom's exclude list, to the folder that the compilers read;
//  3. pins the given R.java's ids (public.xml) and packages res + assets with aapt into an .ap_;
//  4. writes an R class for each library package (and each extra package) with aapt's ids;
//  5. tells Robolectric where the manifest and the packaged resources are.
// Arguments are key=value pairs; see the pom.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Static state links the steps, so the order in main matters: arg is filled first, frameworkAttrs
 * and macros must be complete before any copyRes call reaches fix, and writePublic fills unpinned
 * before repinCopiedR reads it.
 */
public class AndroidResources {
    /**
     * Each argument must contain '='; the key is the text before the first '=', so a value may
     * itself hold '=' signs, and a repeated key keeps its last value.
     */
    static Map<String, String> arg = new HashMap<>();
    static Path work;
    /**
     * Resource folders whose trailing -vN qualifier is above this are not copied (default 29); for
     * example values-v31 is dropped while values-v21 is kept.
     */
    static int maxApi;
    /**
     * Filled from the framework before any resource is copied; with an empty set, fix would strip
     * every android: attribute, item and declaration.
     */
    static Set<String> frameworkAttrs = new HashSet<>();
    /**
     * Name to trimmed body, gathered from all AARs before the first copy, so a macro defined in
     * one library resolves in another; on a repeated name the AAR read last wins.
     */
    static Map<String, String> macros = new HashMap<>();
    /**
     * Sorted, so repinCopiedR walks the types and the log line lists them in a stable order.
     */
    static Set<String> unpinned = new TreeSet<>();

    public static void main(String[] args) throws Exception {
        for (String s : args) { int i = s.indexOf('='); arg.put(s.substring(0, i), s.substring(i + 1)); }
        work = Paths.get(arg.get("work"));
        maxApi = Integer.parseInt(arg.getOrDefault("maxApi", "29"));
        Path classes = Paths.get(arg.get("classes"));
        Files.createDirectories(classes);
        copySources();
        // Must run before the copyRes calls below, because fix keeps only android: names found
        // here.
        readFrameworkAttrs();
        List<Path> aars = new ArrayList<>();
        // The list file holds paths joined by the platform path separator; entries not ending in
        // .aar, such as plain jars, are skipped, and an empty file gives no AARs.
        for (String p : Files.readString(Paths.get(arg.get("aarList"))).trim().split(File.pathSeparator))
            if (p.endsWith(".aar")) aars.add(Paths.get(p));
        Path resRoot = work.resolve("res");
        // Cleared so that folders of AARs from an earlier run are not passed to aapt as -S
        // folders.
        deleteTree(resRoot);
        Files.createDirectories(resRoot);
        List<String> libDirs = new ArrayList<>();
        Map<String, List<Path>> libRtxt = new LinkedHashMap<>();
        for (Path aar : aars) {
            // The folder name is the file name less .aar, so two AARs with the same file name
            // share one folder and the later one replaces the earlier.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = work.resolve("aars").resolve(name);
            deleteTree(dir);
            unzip(aar, dir);
            for (Path jar : jarsIn(dir)) unzipClasses(jar, classes);
            Path manifest = dir.resolve("AndroidManifest.xml");
            // A library R class is made only when both R.txt and the manifest exist; its package
            // is the first package="..." in the manifest, and AARs that share a package have their
            // R.txt files merged below.
            if (Files.exists(dir.resolve("R.txt")) && Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) libRtxt.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(dir.resolve("R.txt"));
            }
            if (Files.isDirectory(dir.resolve("res"))) {
                collectMacros(dir.resolve("res"));
                libDirs.add(name);
            }
        }
        // Runs only after the loop above, so every macro from every AAR is known when fix expands
        // @macro references.
        for (String name : libDirs) copyRes(work.resolve("aars").resolve(name).resolve("res"), resRoot.resolve(name));
        copyRes(Paths.get(arg.get("res")), resRoot.resolve("_app"));
        List<String> ownDirs = new ArrayList<>();
        ownDirs.add("_app");
        Path givenR = arg.containsKey("givenR") ? Paths.get(arg.get("givenR")) : null;
        Path symbols = work.resolve("symbols");
        // With a given R, aapt runs once to learn which resources exist, so that public.xml pins
        // only names that aapt actually produced; the second run then packages with those ids.
        if (givenR != null) {
            aapt(resRoot, ownDirs, libDirs, symbols);          // pass 1: which symbols exist
            writePublic(givenR, readRtxt(symbols.resolve("R.txt")), resRoot.resolve("_public/values/public.xml"));
            ownDirs.add("_public");
        }
        // This run's R.txt replaces the first pass's, because aapt clears the symbols folder
        // before each run; its ids are the final ones used by every R written below.
        aapt(resRoot, ownDirs, libDirs, symbols);
        Rtxt app = readRtxt(symbols.resolve("R.txt"));
        // Needs the final ids from the run above, so it cannot move before it.
        if (givenR != null && !unpinned.isEmpty()) repinCopiedR(givenR, app);
        Path gen = Paths.get(arg.get("gen"));
        // Cleared so that R classes of packages no longer among the AARs do not stay behind.
        deleteTree(gen);
        List<String> unresolved = new ArrayList<>();
        for (Map.Entry<String, List<Path>> e : libRtxt.entrySet()) {
            Rtxt lib = new Rtxt();
            for (Path p : e.getValue()) lib.merge(readRtxt(p));
            writeR(e.getKey(), lib, app, gen, unresolved);
        }
        for (String p : arg.getOrDefault("extraPackages", "").split(","))
            if (!p.isBlank()) writeR(p.trim(), app, app, gen, unresolved);
        // Written even when empty, one "package type name" line per symbol that got 0.
        Files.write(work.resolve("unresolved-symbols.txt"), unresolved);
        Path testOut = Paths.get(arg.get("testOut")).resolve("com/android/tools");
        Files.createDirectories(testOut);
        // Paths are made absolute so the tests find the manifest and the .ap_ whatever their
        // working directory is.
        Files.writeString(testOut.resolve("test_config.properties"),
                "android_merged_manifest=" + Paths.get(arg.get("manifest")).toAbsolutePath() + "\n"
                        + "android_resource_apk=" + work.resolve("resources.ap_").toAbsolutePath() + "\n"
                        + "android_custom_package=" + arg.get("package") + "\n");
        System.out.println("[android] " + aars.size() + " AARs, " + libRtxt.size() + " library R classes, "
                + unresolved.size() + " unresolved library symbols");
    }

    // ---- sources: src/main/java less the exclude list, into the folder the compilers read
    static void copySources() throws IOException {
        // Without a sources key nothing is copied and sourcesOut is left as it is.
        if (!arg.containsKey("sources")) return;
        Path src = Paths.get(arg.get("sources")), out = Paths.get(arg.get("sourcesOut"));
        List<String> excludes = new ArrayList<>();
        // Entries are split on commas or whitespace; one ending in "/" drops a whole folder by
        // prefix (for example "a/b/" drops "a/b/C.java"), any other must equal the relative path
        // exactly.
        for (String s : arg.getOrDefault("excludes", "").split("[,\\s]+")) if (!s.isBlank()) excludes.add(s.trim());
        // Cleared first so files excluded now but copied by an earlier run do not remain.
        deleteTree(out);
        int skipped = 0;
        try (Stream<Path> st = Files.walk(src)) {
            for (Path p : (Iterable<Path>) st.filter(Files::isRegularFile)::iterator) {
                // Separators become '/' so exclude entries match on every platform.
                String rel = src.relativize(p).toString().replace(File.separatorChar, '/');
                if (excludes.stream().anyMatch(x -> rel.equals(x) || (x.endsWith("/") && rel.startsWith(x)))) { skipped++; continue; }
                Path t = out.resolve(rel);
                Files.createDirectories(t.getParent());
                Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        if (skipped > 0) System.out.println("[android] " + skipped + " source files left out by the exclude list");
    }

    // ---- aapt
    static void aapt(Path resRoot, List<String> own, List<String> libs, Path symbols) throws Exception {
        // Cleared so the R.txt read after this call comes from this run only.
        deleteTree(symbols);
        Files.createDirectories(symbols);
        List<String> cmd = new ArrayList<>(List.of(arg.getOrDefault("aapt", "aapt"), "package", "-f", "--auto-add-overlay",
                "--no-version-vectors", "-M", arg.get("manifest"), "-I", arg.get("framework")));
        // Own folders go before library folders; aapt lets the first -S folder win a clash, so app
        // resources override library ones.
        for (String s : own) cmd.addAll(List.of("-S", resRoot.resolve(s).toString()));
        for (String s : libs) cmd.addAll(List.of("-S", resRoot.resolve(s).toString()));
        if (arg.containsKey("assets") && Files.isDirectory(Paths.get(arg.get("assets"))))
            cmd.addAll(List.of("-A", arg.get("assets")));
        // resources.ap_ is rewritten by every run; R.txt in the symbols folder is what readRtxt
        // reads afterwards.
        cmd.addAll(List.of("-F", work.resolve("resources.ap_").toString(), "-J", symbols.toString(),
                "--output-text-symbols", symbols.toString()));
        // Error output is merged and the whole output is read before waitFor, so the process
        // cannot stall on a full pipe; it is printed only when aapt fails.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.out.println(out);
            throw new IllegalStateException("aapt failed");
        }
    }

    static void readFrameworkAttrs() throws Exception {
        Process p = new ProcessBuilder(arg.getOrDefault("aapt", "aapt"), "dump", "resources", arg.get("framework"))
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            System.out.println(out);
            throw new IllegalStateException("aapt dump failed");
        }
        // Each line of the dump naming android:attr/NAME: adds NAME; the dump's ids are not kept.
        Matcher m = Pattern.compile("android:attr/(\\w+):").matcher(out);
        while (m.find()) frameworkAttrs.add(m.group(1));
    }

    // ---- resource copy with the fixes aapt v1 needs
    static void collectMacros(Path res) throws IOException {
        // Only bodies without '<' and tags with name as the single attribute are recorded.
        try (Stream<Path> st = Files.walk(res)) {
            for (Path f : (Iterable<Path>) st.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    static final Pattern QUAL_API = Pattern.compile("-v(\\d+)$");

    /**
     * The target folder is created even when the source is missing, so the -S path given to aapt
     * always exists.
     */
    static void copyRes(Path from, Path to) throws IOException {
        Files.createDirectories(to);
        if (!Files.isDirectory(from)) return;
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(from)) {
            for (Path d : dirs) {
                // Loose files at the top of res/ are skipped; only type folders such as values or
                // layout are read.
                if (!Files.isDirectory(d)) continue;
                String dirName = d.getFileName().toString();
                Matcher apiQualifier = QUAL_API.matcher(dirName);
                if (apiQualifier.find() && Integer.parseInt(apiQualifier.group(1)) > maxApi) continue;
                boolean values = dirName.startsWith("values");
                try (DirectoryStream<Path> files = Files.newDirectoryStream(d)) {
                    for (Path f : files) {
                        Path t = to.resolve(dirName).resolve(f.getFileName().toString());
                        Files.createDirectories(t.getParent());
                        // Non-XML files such as images are copied unchanged; XML goes through fix,
                        // with values folders getting the values rewrites.
                        if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
                        Files.writeString(t, fix(Files.readString(f), values));
                    }
                }
            }
        }
    }

    static String fix(String s, boolean values) {
        if (values) {
            // In values files: macro definitions are removed, id tags become id items, percentage
            // dimens become fraction items (for example <dimen name="w">50%</dimen> becomes an
            // item of format fraction holding 50%), and redeclared android: attrs lose their
            // format in either attribute order.
            s = s.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                    "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
        } else {
            // In layouts and other XML, "@id/ becomes "@+id/", so aapt creates an id used there
            // even when no values file declares it.
            s = s.replace("\"@id/", "\"@+id/");
        }
        // Up to five rounds, so a macro whose body names another macro resolves too; for example
        // @macro/a to @macro/b to @dimen/x takes two rounds, an unknown name becomes @null, and a
        // chain longer than five keeps its last @macro/ text.
        for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(s);
            StringBuilder b = new StringBuilder();
            while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
            m.appendTail(b);
            s = b.toString();
        }
        // android attributes that the API 29 framework does not know
        Matcher m = Pattern.compile("<attr name=\"android:(\\w+)\"\\s*/>|<item name=\"android:(\\w+)\">[^<]*</item>|\\sandroid:(\\w+)=\"[^\"]*\"").matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) {
            // Exactly one group is set per match, depending on which of the three forms matched.
            String n = m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3);
            // A known name puts the match back literally, quoting $ and \; an unknown one drops
            // it, so ' android:foo="1"' disappears with its leading space.
            m.appendReplacement(b, frameworkAttrs.contains(n) ? Matcher.quoteReplacement(m.group()) : "");
        }
        m.appendTail(b);
        return b.toString();
    }

    // ---- R.txt
    static class Rtxt {
        /**
         * Sorted maps make the generated R classes list types and fields in a stable, sorted
         * order.
         */
        Map<String, Map<String, Integer>> ints = new TreeMap<>();      // type -> name -> value
        Map<String, int[]> arrays = new TreeMap<>();                    // styleable -> attr ids
        Map<String, List<String>> children = new TreeMap<>();          // styleable -> children by index

        /**
         * On the same type and name the merged-in table wins; styleable arrays and their children
         * are replaced whole.
         */
        void merge(Rtxt o) {
            o.ints.forEach((t, m) -> ints.computeIfAbsent(t, k -> new TreeMap<>()).putAll(m));
            arrays.putAll(o.arrays);
            children.putAll(o.children);
        }
    }

    static Rtxt readRtxt(Path p) throws IOException {
        Rtxt r = new Rtxt();
        String cur = null;                          // children follow their array in R.txt
        for (String line : Files.readAllLines(p)) {
            String[] f = line.trim().split("\\s+", 4);
            // Lines with fewer than four fields are skipped.
            if (f.length < 4) continue;
            if (f[0].equals("int[]")) {
                // Braces are removed and each entry decoded, so hex like 0x7f040001 is accepted;
                // an empty body gives an empty array.
                String body = f[3].replaceAll("[{}]", "").trim();
                int[] v = body.isEmpty() ? new int[0]
                        : Arrays.stream(body.split(",")).map(String::trim).mapToInt(x -> Integer.decode(x)).toArray();
                r.arrays.put(cur = f[2], v);
                // The children list has one slot per array entry, filled by the index lines that
                // follow.
                r.children.put(cur, new ArrayList<>(Collections.nCopies(v.length, (String) null)));
            } else if (f[1].equals("styleable")) {
                int i = Integer.parseInt(f[3]);
                // An index line counts only for the array just read and only inside its length;
                // for example after Foo with two ids, "int styleable Foo_bar 1" stores bar in slot
                // 1.
                if (cur != null && f[2].startsWith(cur + "_") && i < r.children.get(cur).size())
                    r.children.get(cur).set(i, f[2].substring(cur.length() + 1));
            } else {
                // Every other row goes into ints by type, for example "int string app_name
                // 0x7f0e0001".
                r.ints.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], Integer.decode(f[3]));
            }
        }
        return r;
    }

    static void writeR(String pkg, Rtxt lib, Rtxt app, Path gen, List<String> unresolved) throws IOException {
        StringBuilder b = new StringBuilder("package " + pkg + ";\n\n/** Generated by build-tools/AndroidResources.java. */\npublic final class R {\n");
        for (Map.Entry<String, Map<String, Integer>> t : lib.ints.entrySet()) {
            b.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (String n : t.getValue().keySet()) {
                // Each library name takes the app's final id; for example a library string foo
                // found in the app table as 0x7f0e0012 is written as 0x7f0e0012, and a missing one
                // is written as 0 and logged.
                Integer v = app.ints.getOrDefault(t.getKey(), Map.of()).get(n);
                if (v == null) { unresolved.add(pkg + " " + t.getKey() + " " + n); v = 0; }
                b.append("    public static final int ").append(n).append(" = 0x").append(Integer.toHexString(v)).append(";\n");
            }
            b.append("  }\n");
        }
        if (!lib.arrays.isEmpty()) {
            b.append("  public static final class styleable {\n");
            // Entries start from the app's own array for this styleable; library children not yet
            // present are added, android_ ones with the library's id and others with the app's
            // attr id.
            for (String s : lib.arrays.keySet()) {
                Map<String, Integer> ids = new LinkedHashMap<>();
                List<String> appKids = app.children.get(s);
                if (appKids != null)
                    for (int i = 0; i < appKids.size(); i++) if (appKids.get(i) != null) ids.put(appKids.get(i), app.arrays.get(s)[i]);
                List<String> libKids = lib.children.get(s);
                for (int i = 0; i < libKids.size(); i++) {
                    String k = libKids.get(i);
                    if (k == null || ids.containsKey(k)) continue;
                    if (k.startsWith("android_")) ids.put(k, lib.arrays.get(s)[i]);
                    else {
                        Integer v = app.ints.getOrDefault("attr", Map.of()).get(k);
                        if (v == null) unresolved.add(pkg + " styleable " + s + "_" + k);
                        ids.put(k, v == null ? 0 : v);
                    }
                }
                List<Map.Entry<String, Integer>> sorted = new ArrayList<>(ids.entrySet());
                // Sorted as unsigned so framework ids (0x01...) come before app ids (0x7f...);
                // attribute arrays must be in ascending id order, and each index constant is the
                // position after sorting, e.g. android_text at 0x01010014 gets 0 and hint at
                // 0x7f040100 gets 1.
                sorted.sort(Comparator.comparingLong(e -> e.getValue() & 0xffffffffL));
                b.append("    public static final int[] ").append(s).append(" = {");
                b.append(sorted.stream().map(e -> "0x" + Integer.toHexString(e.getValue())).collect(Collectors.joining(",")));
                b.append("};\n");
                for (int i = 0; i < sorted.size(); i++)
                    b.append("    public static final int ").append(s).append('_').append(sorted.get(i).getKey()).append(" = ").append(i).append(";\n");
            }
            b.append("  }\n");
        }
        b.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, b.toString());
    }

    // ---- public.xml from the given R.java: its ids stay
    static void writePublic(Path givenR, Rtxt exists, Path out) throws IOException {
        // Comments are removed so commented-out fields and the word class inside them are not
        // read.
        String src = Files.readString(givenR).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\n]*", "");
        // Each "class Name" starts a section that runs to the next class keyword or the end of the
        // text.
        Matcher c = Pattern.compile("class\\s+(\\w+)").matcher(src);
        List<int[]> spans = new ArrayList<>();
        List<String> types = new ArrayList<>();
        while (c.find()) { spans.add(new int[]{c.start(), 0}); types.add(c.group(1)); }
        Map<String, String> styleNames = styleNames();
        StringBuilder pub = new StringBuilder("<resources>\n"), ids = new StringBuilder();
        int pinned = 0, skipped = 0;
        for (int i = 0; i < spans.size(); i++) {
            String type = types.get(i);
            // The outer R and styleable are skipped, so arrays and index constants never become
            // pinned ids.
            if (type.equals("R") || type.equals("styleable")) continue;
            int end = i + 1 < spans.size() ? spans.get(i + 1)[0] : src.length();
            // Only hex initializers match, so decimal constants in a section are ignored.
            Matcher f = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+)").matcher(src.substring(spans.get(i)[0], end));
            while (f.find()) {
                String n = f.group(1);
                if (!exists.ints.getOrDefault(type, Map.of()).containsKey(n)) { skipped++; continue; }
                // aapt v1 keeps type 0x01 for attr: a given id there is compiled as aapt assigns it
                if (!type.equals("attr") && (Integer.decode(f.group(2)) >>> 16 & 0xff) == 1) { unpinned.add(type); continue; }
                // R field names of styles carry '_' where the XML names carry '.', so Theme_App is
                // written as Theme.App; names without a matching style are written unchanged.
                String xmlName = type.equals("style") ? styleNames.getOrDefault(n, n) : n;
                pub.append("  <public type=\"").append(type).append("\" name=\"").append(xmlName)
                        .append("\" id=\"").append(f.group(2)).append("\"/>\n");
                // Pinned ids are also declared as id items, appended after all public entries.
                if (type.equals("id")) ids.append("  <item type=\"id\" name=\"").append(n).append("\"/>\n");
                pinned++;
            }
        }
        pub.append(ids).append("</resources>\n");
        Files.createDirectories(out.getParent());
        Files.writeString(out, pub.toString());
        System.out.println("[android] pinned " + pinned + " ids of the given R; " + skipped + " given symbols have no resource");
    }

    /** The compiled copy of the given R takes aapt's ids for the types that could not be pinned. */
    static void repinCopiedR(Path givenR, Rtxt app) throws IOException {
        // The given R must lie under the sources folder and be copied, since its copy is found by
        // the same relative path under sourcesOut.
        Path copy = Paths.get(arg.get("sourcesOut")).resolve(Paths.get(arg.get("sources")).relativize(givenR));
        String src = Files.readString(copy);
        for (String type : unpinned) {
            // Each unpinned type's class must be followed by its private no-argument constructor;
            // the text between them is the part rewritten.
            int at = src.indexOf("class " + type + " ");
            int end = src.indexOf("private " + type + "()", at);
            String body = src.substring(at, end);
            for (Map.Entry<String, Integer> e : app.ints.getOrDefault(type, Map.of()).entrySet())
                body = body.replaceAll("(int\\s+" + e.getKey() + "\\s*=\\s*)0x[0-9a-fA-F]+", "$10x" + Integer.toHexString(e.getValue()));
            src = src.substring(0, at) + body + src.substring(end);
        }
        Files.writeString(copy, src);
        System.out.println("[android] type(s) " + unpinned + " sit at 0x01 in the given R, which aapt v1 keeps for attr: compiled with aapt's ids");
    }

    static Map<String, String> styleNames() throws IOException {
        Map<String, String> m = new HashMap<>();
        try (Stream<Path> st = Files.walk(work.resolve("res"))) {
            // Both app and library values files are scanned; two styles that map to the same
            // underscored key leave the one read last.
            for (Path f : (Iterable<Path>) st.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values"))::iterator) {
                Matcher s = Pattern.compile("<style\\s+name=\"([^\"]+)\"").matcher(Files.readString(f));
                while (s.find()) m.put(s.group(1).replace('.', '_'), s.group(1));
            }
        }
        return m;
    }

    // ---- files
    static List<Path> jarsIn(Path dir) throws IOException {
        List<Path> l = new ArrayList<>();
        // classes.jar plus any jars in libs/ are unpacked into the class output.
        if (Files.exists(dir.resolve("classes.jar"))) l.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (DirectoryStream<Path> d = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) { d.forEach(l::add); }
        return l;
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path t = to.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves the target folder are skipped.
                if (!t.startsWith(to)) continue;
                if (e.isDirectory()) { Files.createDirectories(t); continue; }
                Files.createDirectories(t.getParent());
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.endsWith("module-info.class")) continue;
                // All jars unpack into one folder, so a later jar overwrites any same path;
                // META-INF is dropped apart from .kotlin_module files.
                if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module")) continue;
                Path t = to.resolve(n).normalize();
                if (!t.startsWith(to)) continue;
                Files.createDirectories(t.getParent());
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> st = Files.walk(p)) {
            // Reverse order deletes children before their parent folder; a missing path is left
            // alone.
            for (Path x : (Iterable<Path>) st.sorted(Comparator.reverseOrder())::iterator) Files.delete(x);
        }
    }
}
