/*
 * Tests that running the tool with a temporary folder as user.dir merges the lines of every .lsp
 * file there, in either letter case, into one export file. They also check the export file name
 * and how non-UTF-8 sources are handled.
 */
package VallaLia;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VallaLiaTest {
    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();
    /**
     * Keeps the starting user.dir so restaura can put it back after each test.
     */
    private final String userDir = System.getProperty("user.dir");
    private final List<String> fuentes = Arrays.asList("(defun dos ())", "(defun uno ())");

    /**
     * Carpeta de trabajo con dos archivos LSP, uno en mayusculas.
     */
    @Before
    public void prepara() throws Exception {
        // The tool is expected to read and write in the folder named by user.dir.
        System.setProperty("user.dir", carpeta.getRoot().getPath());
        Files.write(carpeta.newFile("uno.lsp").toPath(), "(defun uno ())\n".getBytes());
        Files.write(carpeta.newFile("DOS.LSP").toPath(), "(defun dos ())\n".getBytes());
    }

    @After
    public void restaura() {
        System.setProperty("user.dir", userDir);
    }

    /**
     * Lineas del archivo exportado, ordenadas.
     */
    private List<String> lineas(String nombre) throws Exception {
        List<String> l = Files.readAllLines(new File(carpeta.getRoot(), nombre).toPath());
        // Sorting makes the check independent of the order in which files were merged.
        l.sort(null);
        return l;
    }

    @Test
    public void uneLosLspSinOtrosArchivos() throws Exception {
        Files.write(carpeta.newFile("nota.txt").toPath(), "texto".getBytes());
        VallaLia.main(new String[0]);
        assertEquals(fuentes, lineas("barracudaEX.lsp"));
    }

    @Test
    public void usaElNombreYNoReleeLaExportacion() throws Exception {
        VallaLia.main(new String[] {"salida"});
        // A name already ending in .lsp gets no second suffix. The earlier salida.lsp must not be
        // merged into itself, or its lines would repeat.
        VallaLia.main(new String[] {"salida.lsp"});
        assertEquals(fuentes, lineas("salida.lsp"));
        assertFalse(new File(carpeta.getRoot(), "salida.lsp.lsp").exists());
        assertFalse(new File(carpeta.getRoot(), "barracudaEX.lsp").exists());
    }

    @Test
    public void guardaLosAcentosYSigueTrasUnArchivoLatin1() throws Exception {
        Files.write(carpeta.newFile("tres.lsp").toPath(), "; a\u00f1o\n".getBytes(StandardCharsets.ISO_8859_1));
        Files.write(carpeta.newFile("cuatro.lsp").toPath(), "; ca\u00f1a\n".getBytes(StandardCharsets.UTF_8));
        VallaLia.main(new String[0]);
        // The ISO-8859-1 file adds no line, while the UTF-8 file after it keeps its accented text.
        assertEquals(Arrays.asList("(defun dos ())", "(defun uno ())", "; ca\u00f1a"), lineas("barracudaEX.lsp"));
    }
}
