/*
 * Scores text-extraction output by pairing files of two directories by name. Each file in the
 * first directory is read whole and matched with the same-named file in the second. Both are
 * stripped of all whitespace, and the file counts as correct when the two strings are equal. The
 * accuracy is correct files over the first directory's file count, printed as a percentage with
 * two decimals.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class Score {
	
	 public static String readFile(File file, String charsetName)
	            throws IOException {
	        BufferedReader reader = new BufferedReader(
	                new InputStreamReader(new FileInputStream(file), charsetName));
	        StringBuilder sb = new StringBuilder();
	        String s;
	 
	        while ((s = reader.readLine()) != null) {
	            // Each line gets a CRLF appended, but callers strip all whitespace before
	            // comparing, so the separator never affects the score.
	            sb.append(s).append("\r\n");
	        }
	 
	        reader.close();
	        return sb.toString();
	    } 

	    public static void main(String[] args) throws IOException {
	    	System.out.println("----------对正文抽取的结果进行评分，进行准确度的打分，程序会自动忽略掉所有的空格后进行对比----------");
	    	// Exactly two directory paths are required; otherwise only a usage message is printed.
	    	if(args ==null || args.length!=2){
	    		System.out.println("输入错误，输入为两个文件夹的位置,例如： D:/result   D:/myresult");
	    	}else{
	    		File file1=new File(args[0]);
	    		File file2=new File(args[1]);
	    		if(file1.list().length!=file2.list().length){
	    			System.out.println("两个文件夹中的文件个数不一样");
	    		}else{
	    			System.out.println("*************开始测试*************");
	    			int count=file1.list().length;
	    			int right=0;
	    			for(File file11:file1.listFiles()){
	    				String str1 = readFile(file11, "utf-8");
	    				// A file missing from the second directory ends the run at once, without
	    				// printing any accuracy.
	    				if(!new File(args[1],file11.getName()).exists()){
	    					System.out.println(args[1]+"中不存在"+file11.getName());
	    					return;
	    				}
	    				String str2 = readFile(new File(args[1],file11.getName()), "utf-8");
	    				str1=str1.replaceAll("\\s+", "");
	    				str2=str2.replaceAll("\\s+", "");
	    				if(str1.equals(str2)){
	    					System.out.println(file11.getName()+" 测试成功");
	    					right++;
	    				}else{
	    					System.out.println(file11.getName()+" 测试失败");
	    				}
	    			}
	    			System.out.println("*************结束测试*************");
	    			// E.g. 7 matches out of 8 files prints 87.50; the cast to double keeps
	    			// right/count from truncating to 0 in int division.
	    			System.out.printf("最终准确率：%.2f",(double)right/count*100);
	    		}
	    	}
	    }
}
