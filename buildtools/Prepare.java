/*
 * Prepares sources and resources for the build: it unpacks each AAR under target/aars, sends the
 * contents of their jars to the class folders and their res, assets, manifest and R.txt to
 * target/aar-res, and rewrites the main AARs' XML resources. It then runs aapt package once over
 * the app's res and the AARs' res, with one assets folder merged from all of them. It also writes
 * an R class for each other package and compiles the AIDL files. The steps must run in this order:
 * fixResources works on unpacked files, aapt needs the fixed files, and writeSharedR reads the
 * R.java that aapt wrote.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step (generate-sources): unpacks the AARs that Maven copied to target/aars into the class
 * output folders, makes their resources readable for Debian's aapt 1, and runs aapt once to write
 * R for the app packages and every AAR package plus the resource apk that Robolectric loads.
 *
 * Usage: java buildtools/Prepare.java BASEDIR FRAMEWORK_RES_APK PKG:PKG:...
 */
public class Prepare {

    /** Resource order for aapt: the first -S wins a clash, so dependents come before dependencies. */
    private static final List<String> ORDER = Arrays.asList(
            "material", "flexbox", "appcompat", "appcompat-resources", "constraintlayout", "recyclerview",
            "viewpager2", "swiperefreshlayout", "coordinatorlayout", "drawerlayout", "cardview",
            "fragment", "activity", "transition", "vectordrawable-animated", "vectordrawable", "customview",
            "core");

    /**
     * args[0] is the project folder, args[1] is the framework resource apk passed to aapt as -I,
     * and args[2] is a colon-separated list of packages. Each of these packages gets an R.
     */
    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        String frameworkRes = args[1];
        List<String> appPackages = new ArrayList<>(Arrays.asList(args[2].split(":")));
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path resRoot = target.resolve("aar-res");
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        // Removes aar-res and the generated R sources on each run, so files from an AAR or package
        // that is gone do not stay behind; the class folders are only created, never cleared.
        deleteTree(resRoot);
        deleteTree(gen);
        Files.createDirectories(gen);

        List<Path> mainAars = list(target.resolve("aars/main"));
        // Sorts by rank in ORDER, then by path, so the -S list puts dependents first; every name
        // not in ORDER gets rank ORDER.size() and sorts alphabetically after the known ones.
        mainAars.sort(Comparator.comparingInt(Prepare::rank).thenComparing(Path::toString));
        List<String> resDirs = new ArrayList<>();
        // Keeps the app packages first and drops a package that appears twice.
        Set<String> packages = new LinkedHashSet<>(appPackages);
        for (Path aar : mainAars) {
            // Only .aar is stripped, so the folder name keeps the version.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = resRoot.resolve(name);
            unpack(aar, classes, out);
            Path manifest = out.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // Takes the first package="..." in the manifest; a package is added only when its
                // AAR has a res folder, so an AAR without resources gets no R.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find() && Files.isDirectory(out.resolve("res"))) {
                    packages.add(m.group(1));
                }
            }
            if (Files.isDirectory(out.resolve("res"))) {
                // The rewrite must happen before aapt runs, since aapt reads these files in place.
                fixResources(out.resolve("res"));
                resDirs.add(out.resolve("res").toString());
            }
        }
        for (Path aar : list(target.resolve("aars/test"))) {
            unpack(aar, testClasses, resRoot.resolve("test-" + aar.getFileName()));
        }

        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes, "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", target.toString()));
        // The app's own res comes first, so it wins any clash with an AAR resource.
        cmd.add("-S");
        cmd.add(base.resolve("src/main/res").toString());
        for (String dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir);
        }
        // aapt 1 takes one assets folder: the app's assets and those of the AARs, copied into one.
        Path assets = target.resolve("assets");
        // Recreated on each run, so assets from an AAR that was removed disappear.
        deleteTree(assets);
        List<Path> assetDirs = new ArrayList<>();
        assetDirs.add(base.resolve("src/main/assets"));
        for (Path aar : mainAars) {
            assetDirs.add(resRoot.resolve(aar.getFileName().toString().replaceAll("\\.aar$", "")).resolve("assets"));
        }
        for (Path dir : assetDirs) {
            if (Files.isDirectory(dir)) {
                try (Stream<Path> s = Files.walk(dir)) {
                    for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                        Path to = assets.resolve(dir.relativize(f).toString());
                        Files.createDirectories(to.getParent());
                        // The first copy of a path wins: the app's assets come before the AARs'
                        // assets, and the AARs come in ORDER rank order.
                        if (!Files.exists(to)) {
                            Files.copy(f, to);
                        }
                    }
                }
            }
        }
        // The folder exists only if at least one file was copied, so -A is left out when no source
        // has assets.
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // run exits the JVM when aapt fails, so writeSharedR never reads an R.java that is
        // missing.
        run(cmd, "aapt");
        // aapt already wrote R for the main package; without this line writeSharedR would
        // overwrite that file with classes that extend themselves.
        packages.remove(MAIN_PACKAGE);
        writeSharedR(gen, packages);
        compileAidl(base.resolve("src/main/aidl"), target.resolve("generated-sources/aidl"));
    }

    /** Writes the Java of every AIDL interface with Debian's aidl tool. */
    private static void compileAidl(Path aidlRoot, Path out) throws Exception {
        // Clears the output even when there is no aidl folder, so Java from a deleted interface
        // does not linger.
        deleteTree(out);
        Files.createDirectories(out);
        if (!Files.isDirectory(aidlRoot)) {
            return;
        }
        List<Path> files = new ArrayList<>();
        try (Stream<Path> s = Files.walk(aidlRoot)) {
            s.filter(f -> f.toString().endsWith(".aidl")).forEach(files::add);
        }
        for (Path f : files) {
            // Starts one aidl process per file, with the source root as the import path, so one
            // interface can import another.
            run(Arrays.asList("aidl", "--lang=java", "-I" + aidlRoot, "-o" + out, f.toString()), "aidl");
        }
    }

    private static void run(List<String> cmd, String tool) throws Exception {
        // inheritIO sends the tool's output to this build's console; a nonzero code ends the whole
        // program with that same code.
        int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        if (rc != 0) {
            System.err.println(tool + " failed: " + rc);
            System.exit(rc);
        }
    }

    private static final String MAIN_PACKAGE = "com.syrotro.office";

    /**
     * aapt writes R for the manifest package; every other package gets an R whose inner classes
     * extend it, so all packages see the same ids (still compile-time constants) from one table.
     */
    private static void writeSharedR(Path gen, Set<String> packages) throws IOException {
        // Final classes cannot be extended, so the main R is rewritten from "public static final
        // class id {" to "public static class id {"; its fields stay static final.
        Path mainR = gen.resolve(MAIN_PACKAGE.replace('.', '/') + "/R.java");
        String text = Files.readString(mainR, StandardCharsets.UTF_8)
                .replace("public static final class ", "public static class ");
        Files.writeString(mainR, text, StandardCharsets.UTF_8);
        List<String> inner = new ArrayList<>();
        // Collects the names of the inner classes (id, layout and so on) from the rewritten text.
        Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(text);
        while (m.find()) {
            inner.add(m.group(1));
        }
        for (String pkg : packages) {
            // For each package, writes an R whose inner classes extend the main R's inner classes
            // of the same name, so that, for example, pkg.R.id.x resolves to the inherited field.
            StringBuilder r = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n");
            for (String name : inner) {
                r.append("    public static final class ").append(name).append(" extends ")
                        .append(MAIN_PACKAGE).append(".R.").append(name).append(" {\n    }\n");
            }
            Path f = gen.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, r.append("}\n"), StandardCharsets.UTF_8);
        }
    }

    private static int rank(Path aar) {
        // Removes a trailing "-<digit>...aar" that contains no further hyphen, so
        // "appcompat-resources-" followed by a version leaves "appcompat-resources" (rank 3); a
        // version such as one with "-alpha" does not match, and the name then ranks last.
        String name = aar.getFileName().toString().replaceAll("-[0-9][^-]*\\.aar$", "");
        int i = ORDER.indexOf(name);
        return i < 0 ? ORDER.size() : i;
    }

    private static List<Path> list(Path dir) throws IOException {
        List<Path> result = new ArrayList<>();
        // A missing folder yields an empty list; only .aar files are kept, in the order Files.list
        // gives.
        if (Files.isDirectory(dir)) {
            try (Stream<Path> s = Files.list(dir)) {
                s.filter(f -> f.toString().endsWith(".aar")).forEach(result::add);
            }
        }
        return result;
    }

    /** Unzips classes.jar and libs/*.jar into classDir, the rest (res, assets, manifest, R.txt) into resDir. */
    private static void unpack(Path aar, Path classDir, Path resDir) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                String n = e.getName();
                if (e.isDirectory()) {
                    continue;
                }
                // A nested jar is read straight from the AAR's stream while that entry is current;
                // every other entry type is ignored.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unzipJar(zin, classDir);
                } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml")
                        || n.equals("R.txt")) {
                    Path f = resDir.resolve(n);
                    Files.createDirectories(f.getParent());
                    // REPLACE_EXISTING lets a rerun write over files from an earlier run.
                    Files.copy(zin, f, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void unzipJar(InputStream in, Path classDir) throws IOException {
        // This wrapper is not closed, because closing it would also close the outer AAR stream
        // that the loop in unpack still reads.
        ZipInputStream jar = new ZipInputStream(in);
        ZipEntry e;
        while ((e = jar.getNextEntry()) != null) {
            String n = e.getName();
            // META-INF is skipped so that the manifests of different jars do not land on the same
            // paths in the class folder.
            if (e.isDirectory() || n.startsWith("META-INF/")) {
                continue;
            }
            Path f = classDir.resolve(n);
            Files.createDirectories(f.getParent());
            // A class that more than one jar holds ends up with the copy from whichever jar was
            // unpacked last.
            Files.copy(jar, f, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Rewrites what aapt 1 rejects in AAR resources that aapt 2 takes. */
    private static void fixResources(Path res) throws IOException {
        List<Path> files = new ArrayList<>();
        // A TreeSet makes aapt1_ids.xml list the ids sorted, so the same input always gives the
        // same file.
        Set<String> used = new java.util.TreeSet<>();
        Set<String> declared = new java.util.HashSet<>();
        try (Stream<Path> s = Files.walk(res)) {
            s.filter(f -> f.toString().endsWith(".xml")).forEach(files::add);
        }
        for (Path f : files) {
            // The parent folder name decides the kind, so "values" and qualified folders such as
            // "values-v21" are both treated as value files.
            String dir = f.getParent().getFileName().toString();
            String text = Files.readString(f, StandardCharsets.UTF_8);
            String fixed = text;
            if (dir.startsWith("values")) {
                // Turns both <id name="x"/> and an empty <id name="x"></id> into the <item
                // type="id"> form.
                fixed = fixed.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                fixed = fixed.replaceAll("<id name=\"([^\"]+)\">\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Drops format from a redeclared android: attr, whether it appears after or before
                // the name.
                fixed = fixed.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                fixed = fixed.replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
                // The % is required and the p is optional, so <dimen name="a">50%</dimen> becomes
                // a fraction item holding 50%, while a plain 16 is left alone.
                fixed = fixed.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>",
                        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            }
            // A file is rewritten only when a pattern changed it.
            if (!fixed.equals(text)) {
                Files.writeString(f, fixed, StandardCharsets.UTF_8);
            }
            // Value files add to declared, from <item type="id"> and the ids just converted; all
            // other files (layouts and so on) add their @id references to used.
            collect(dir.startsWith("values") ? DECLARED_ID : USED_ID, fixed, dir.startsWith("values") ? declared : used);
        }
        // aapt 1 wants an @id/x to be declared before use: declare every id the AAR's files name
        used.removeAll(declared);
        StringBuilder ids = new StringBuilder("<resources>\n");
        for (String id : used) {
            ids.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        }
        Files.createDirectories(res.resolve("values"));
        // Written even when the set is empty, producing an empty <resources> element; the values
        // folder is created if the AAR has none.
        Files.writeString(res.resolve("values/aapt1_ids.xml"), ids.append("</resources>\n"), StandardCharsets.UTF_8);
    }

    private static final Pattern USED_ID = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
    private static final Pattern DECLARED_ID = Pattern.compile("<item type=\"id\" name=\"([^\"]+)\"");

    private static void collect(Pattern p, String text, Set<String> into) {
        Matcher m = p.matcher(text);
        while (m.find()) {
            into.add(m.group(1));
        }
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each entry before its parent, so each folder is already empty
            // when its turn comes.
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
