package VallaLia;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Stream;

/**
 * Merges every .lsp file in the working directory, in listing order, into one export file in that
 * same directory.
 */
public class mdlMain {
    /**
     * Donde se Almacena la ruta de trabajo.
     */
    private String currentPath= System.getProperty("user.dir");
    /**
     * nombre de exportacion de los archivos.
     */
    private String export="barracudaEX.lsp";
    /**
     * Creador de las herramientas.
     */
    
    public mdlMain() {
        System.out.println(currentPath);
    }
    /**
     * Define nombre de exportacion.
     * @param nombre nombre del archivo.
     */
    public void ExportName(String nombre){
        /**
         * Valida el nombre de archivo
         */
        if (nombre.endsWith(".lsp")) {
            export=nombre;
        }
        else{
            // The suffix check is case-sensitive, so "out" and "out.LSP" become "out.lsp" and
            // "out.LSP.lsp".
            export=nombre+".lsp";
        }
    }
    /**
     * Une el texto de los archivos LSP de la carpeta y lo exporta.
     */
    public void ListArchive(){
        /**
         * Crea objeto 'File' del directorio de la ruta.
         */
        File archivo=new File(currentPath);
        /**
         * Método que almacena los archivos LSP de la carpeta de trabajo.
         */
        File[ ] lista = archivo.listFiles((File pathname) -> pathname.getName().toLowerCase().endsWith(".lsp") && !pathname.getName().equals(export));
        /**
         * variable que va almacenar todo el texto.
         */
        StringBuilder contentBuilder = new StringBuilder();
        /**
         * Bucle que recorrera los archivos.
         */
        for (File file : lista) {
            // The export file is excluded by its exact name, so an earlier output is not merged
            // into the new one. A read error is logged, and lines already read from that file stay
            // in the result.
            try (Stream<String> stream = Files.lines( Paths.get(file.getAbsolutePath()), StandardCharsets.UTF_8)) {
                /**
                 * Aqui se mezclaran todos los textos.
                 */
                stream.forEach(s -> contentBuilder.append(s).append("\n"));
            } catch (IOException | UncheckedIOException ex) {
                Logger.getLogger(mdlMain.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        Export(contentBuilder.toString());
    }
    /**
     * Exporta los archivos al directorio de trabajo.
     * @param all texto a exportar.
     */
    private void Export(String all){
        File archivo= new File(currentPath+File.separator+export);
        // With the old file removed, the APPEND write lands in an empty file and replaces the
        // previous contents.
        if (archivo.exists()) {
            archivo.delete();
        }
        
        try {
            archivo.createNewFile();
            Files.write(archivo.toPath(), all.getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
        } catch (IOException ex) {
            Logger.getLogger(mdlMain.class.getName()).log(Level.SEVERE, null, ex);
        }
        try {
            // Opens Windows Explorer with the file selected. This runs even when the write failed.
            Runtime.getRuntime().exec("explorer.exe /select,"+archivo.getAbsolutePath());
        } catch (IOException ex) {
            Logger.getLogger(mdlMain.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
}
