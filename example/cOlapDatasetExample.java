import com.calvevio.sap.cSapConnection;
import com.calvevio.sap.olap.cOlapDataset;
import com.sap.mw.jco.JCO;

/**
 * Sends one MDX query to the system at the host given as the first argument, then prints the
 * calls that the stand-in system ran.
 */
public class cOlapDatasetExample {

	public static void main(String[] args) throws Exception {

		String strMdxQuery;

		strMdxQuery =	"SELECT NON EMPTY CROSSJOIN({[0PLANT__0COMP_CODE].[LEVEL01].MEMBERS},"
					+	"CROSSJOIN({[ZEXTPER].[LEVEL01].MEMBERS},"
					+	"CROSSJOIN({[0PLANT].[LEVEL01].MEMBERS},"
					+	"CROSSJOIN({[0MATERIAL].[LEVEL01].MEMBERS},"
					+	"{[0FISCPER].[LEVEL01].MEMBERS}"
					+	" )))) DIMENSION PROPERTIES "
					+	"[0PLANT__0COMP_CODE].[20PLANT__0COMP_CODE],"
					+	"[ZEXTPER].[2ZEXTPER],"
					+	"[0PLANT].[20PLANT],"
					+	"[0MATERIAL].[20MATERIAL],"
					+	"[0FISCPER].[20FISCPER] "
					+	"ON ROWS, "
					+	"{[Measures].[42B0ZSDX21O01MLOZYWF74Y7R],[Measures].[42DUJ8HJLZZ0FEJ03INH7DRUF]} "
					+	"ON COLUMNS FROM [ZSCI_C002/Y147_BPIP_MRP_DATA] "
					+	"WHERE ([0PLANT__0COMP_CODE].[147], [ZEXTPER].[200807],200807)";

		new cOlapDataset(new cSapConnection("100", "user", "password", "EN", args[0], "00")).execute(strMdxQuery);
		for(String strCall : JCO.cobjRecord)
			System.out.println(strCall);

	}

}
