/*
 * Reads each AAR once, in file-name order, and sorts its entries three ways: the manifest package
 * goes into a sorted set, every jar's classes go onto the shared classes folder, and res files go
 * into a folder per AAR. Those res folders follow src/main/res as extra -S arguments, and the
 * packages become one colon-joined --extra-packages value. The aapt exit code becomes this
 * program's, so a failing aapt fails the build step.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven (java AarPrep.java TARGET R_DIR FRAMEWORK_RES EXTRA_PACKAGES) from the
 * project root: unpacks the classes of every AAR in TARGET/aars onto TARGET/classes, extracts
 * their res folders, and runs aapt to make R for the app, EXTRA_PACKAGES and every AAR's package,
 * and TARGET/resources.ap_ for Robolectric.
 */
public class AarPrep {

    public static void main(String[] args) throws Exception {
        Path target = Path.of(args[0]);
        Path classes = target.resolve("classes");
        Path resRoot = target.resolve("aar-res");
        Files.createDirectories(classes);
        TreeSet<String> packages = new TreeSet<>(Arrays.asList(args[3].split(":")));
        List<String> resDirs = new ArrayList<>();

        // TARGET/aars must be a folder, as listFiles gives null otherwise. The sort fixes which
        // AAR's class file is kept when two share a path, since each copy replaces the last.
        File[] aars = target.resolve("aars").toFile().listFiles((d, n) -> n.endsWith(".aar"));
        Arrays.sort(aars);
        for (File aar : aars) {
            String name = aar.getName().replace(".aar", "");
            Path res = resRoot.resolve(name);
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : zip.stream().toList()) {
                    String n = e.getName();
                    if (n.equals("AndroidManifest.xml")) {
                        String xml = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
                        if (m.find()) packages.add(m.group(1));
                    } else if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        Path out = res.resolve(n);
                        Files.createDirectories(out.getParent());
                        Files.copy(zip.getInputStream(e), out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            if (Files.isDirectory(res.resolve("res"))) resDirs.add(res.resolve("res").toString());
        }

        // aapt lets the leftmost -S folder win on a clash, so the app's resources override the
        // AARs'. -m writes R sources into package folders under R_DIR.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", args[1], "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"));
        for (String dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir);
        }
        // Dropped so this package is never passed as an extra package, even when EXTRA_PACKAGES or
        // an AAR manifest names it.
        packages.remove("com.sytador.appolo");
        cmd.addAll(List.of("--extra-packages", String.join(":", packages), "-I", args[2],
                "-F", target.resolve("resources.ap_").toString()));
        Files.createDirectories(Path.of(args[1]));
        int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        System.exit(rc);
    }

    private static void unjar(InputStream in, Path dest) throws IOException {
        try (ZipInputStream jar = new ZipInputStream(in)) {
            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                // Signature and manifest files under META-INF are skipped, and folders are made
                // from each file's parent rather than from directory entries.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path out = dest.resolve(e.getName());
                Files.createDirectories(out.getParent());
                Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
