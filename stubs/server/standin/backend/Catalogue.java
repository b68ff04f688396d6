// Stand-in CDN content and course catalogue, read from the data dir (catalogue.txt and the files it names).
package standin.backend;

import com.cyvofen.api.course.BBCourseInfo;
import com.cyvofen.api.course.UnitInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Catalogue {
    static final String CDN_HOST = "cdn.service.example";

    final Path dir;
    String[] apk;
    final Map<Integer, String[]> courses = new LinkedHashMap<>();
    final Map<Integer, List<String[]>> units = new LinkedHashMap<>();
    /** Unit packs by their dir name: zips of the dir's files, dated by the files, built again for each unit list. */
    final Map<String, byte[]> packs = new ConcurrentHashMap<>();

    Catalogue(Path dir) throws IOException {
        this.dir = dir;
        for (String line : Files.readAllLines(dir.resolve("catalogue.txt"))) {
            String[] fields = line.split("\\|");
            if (fields[0].equals("apk")) {
                apk = fields;
            } else if (fields[0].equals("course")) {
                courses.put(Integer.valueOf(fields[1]), fields);
                units.put(Integer.valueOf(fields[1]), new ArrayList<>());
            } else if (fields[0].equals("unit")) {
                units.get(Integer.valueOf(fields[1])).add(fields);
                pack(fields[7]);
                pack(fields[8]);
            }
        }
    }

    private void pack(String name) {
        if (name.equals("-")) {
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> files = Files.list(dir.resolve(name)).sorted()) {
            for (Path file : (Iterable<Path>) files::iterator) {
                ZipEntry entry = new ZipEntry(file.getFileName().toString());
                entry.setTime(Files.getLastModifiedTime(file).toMillis());
                zip.putNextEntry(entry);
                zip.write(Files.readAllBytes(file));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        packs.put(name, bytes.toByteArray());
    }

    BBCourseInfo courseInfo(Integer id) {
        String[] course = courses.get(id);
        return new BBCourseInfo.BBCourseInfoBuilder().setId(id).setName(course[2]).setTypeTag(course[3])
                .setUnitCount(units.get(id).size()).setHeadimgUrl(course[4]).build();
    }

    UnitInfo unitInfo(String[] unit, Integer learnedStatus) {
        pack(unit[7]);
        pack(unit[8]);
        byte[] lecture = packs.get(unit[7]);
        byte[] quiz = packs.get(unit[8]);
        return new UnitInfo.UnitInfoBuilder().setUnitId(Integer.valueOf(unit[2])).setUnitName(unit[3])
                .setHeadimgUrl(unit[4]).setNeedtime(Integer.valueOf(unit[5])).setHomeworkType(unit[6])
                .setClassPackUrl(lecture == null ? "" : "units/" + unit[2] + "/" + md5(lecture) + "/" + unit[7] + ".zip")
                .setClassMd5(lecture == null ? "" : md5(lecture)).setClassSize(lecture == null ? 0 : lecture.length)
                .setHomeworkPackUrl(quiz == null ? "" : "units/" + unit[2] + "/" + md5(quiz) + "/" + unit[8] + ".zip")
                .setHomeworkMd5(quiz == null ? "" : md5(quiz)).setHomeworkSize(quiz == null ? 0 : quiz.length)
                .setLearnedStatus(learnedStatus).build();
    }

    /** Lowercase hex MD5. */
    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
