package VallaLia;

public class VallaLia {
    /**
     * Arranque de la herramienta.
     * @param args nombre de exportacion opcional.
     */
    public static void main(String[] args) {
        mdlMain main = new mdlMain();
        if (args.length > 0) {
            // The name is set before ListArchive so that the export uses it.
            main.ExportName(args[0]);
        }
        main.ListArchive();
    }
}
